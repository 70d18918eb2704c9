/*
 * Handles clicks for several dialogs around LoveWaveFragment, with the role fixed by the option
 * given at construction. Under option 0, the tapped index from the fragment's info list opens one
 * of four follow-up dialogs: a Material date picker ranging from the activity's stored start time
 * to now, a color picker, or a text dialog that edits the top or bottom label through
 * TitleEditListener. The follow-up dialogs reuse this class with options 1 and 2 for their cancel
 * buttons. Each branch reads the fragment's public activity and text views, and any exception is
 * caught and logged.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.internal.ads.fm0;
import com.google.android.material.datepicker.d0;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.datepicker.s_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import dialogs.DialogBuilder;

import app.callbacks.TaggedSelectListener;
import app.callbacks.TaggedValueHolder;
import app.memory.util.AppUtils;

import helpers.FutureUtils;

import java.util.TimeZone;

import app.listeners.ActionCallback;

import pickerdialog.ColorDialogBuilder;
import pickerdialog.ColorDialogButtonListener;
import pickerview.ColorSelectorView;

public final class OptionDialogListener implements DialogInterface.OnClickListener {

	/**
	 * 0 routes a choice from the fragment's info list by index, 1 cancels the dialog, and any
	 * other value dismisses it.
	 */
	public final int option;
	public final LoveWaveFragment fragment;
	
	public OptionDialogListener(LoveWaveFragment fragment, int option){
		this.option = option;
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		switch (option) {
		case 0:
			final LoveWaveFragment frag = fragment; 
			AppUtils.vibrateTick(frag.activity);
			
			// which is the tapped item's position in showInfoDialog's list; indexes beyond 3 do
			// nothing except the vibration above.
			switch (which) {
			
		        case 0:
		        	try{
		        		long startDate = frag.activity.loveStartDate;
					    // The picker opens at the stored start date and ends at the current month.
					    long endDate = System.currentTimeMillis();
					    
						com.google.android.material.datepicker.a_2 constraintsBuilder =
								new com.google.android.material.datepicker.a_2();
						constraintsBuilder.c = startDate;
						constraintsBuilder.b = endDate;
					
						r_2 builder = new r_2(new d0());
						builder.d = "SELECT START DATE";
						
						builder.c = 0;
						builder.b = constraintsBuilder.a();
						// The preselected value is the start time shifted by the zone's raw
						// offset, which leaves out daylight saving, so during summer time the
						// shift falls short of the local offset by that amount.
						builder.e =  startDate + TimeZone.getDefault().getRawOffset();
						
						final s_2 picker =
								builder.a();
						
						// The chosen date is delivered to a TaggedSelectListener tagged 1 that
						// holds the fragment.
						picker.J0.add(new TaggedSelectListener(1, frag));
						
						picker.l0(frag.z(), null);
						
		        	}catch(Exception e){
		        		AppUtils.logException(e);
		        	}
					break;
							
	            case 1: 
	            	
	            	try{
						final MainActivity activity = frag.activity;
						
		            	ColorDialogBuilder colorPickerBuilder = new ColorDialogBuilder(activity);
		            	colorpicker.PickerDialogBuilder dbuilder = colorPickerBuilder.dialogBuilder;
		            	ColorSelectorView colorPickerView = colorPickerBuilder.pickerView;
		            	
		            	dbuilder.v("Choose color");
		            	colorPickerView.setRenderer(FutureUtils.createRenderer(1));
		            	colorPickerView.setDensity(12);
		            	
		            	// Selections in the picker view reach the fragment through a
		            	// TaggedValueHolder tagged 1, while the OK button goes through
		            	// ColorDialogButtonListener with an ActionCallback tagged 25.
		            	colorPickerView.selectionListeners.add(new TaggedValueHolder(1, frag));
		                
		                dbuilder.t("ok",
		                		new ColorDialogButtonListener(colorPickerBuilder, 0, new ActionCallback(25, frag)));
		                
		                // Option 2 has no case of its own, so this cancel button falls to default
		                // and only dismisses the dialog.
		                dbuilder.r("cancel", new OptionDialogListener(frag, 2));
		                colorPickerBuilder.create().show();
					
	            	}catch(Exception e){
	            		AppUtils.logException(e);
	            	}

	                break;
	                
	            case 2:
					
					try{
						final boolean top;
						
						// Fixed to true, so this branch always edits the top label and tags the
						// edit "TOP".
						top = true;
						
						String text = top ? frag.topTextView.getText().toString() : frag.bottomTextView.getText().toString();
						
						final String position;

			    		position = "TOP";
			    		
			    		DialogBuilder di = new DialogBuilder(fragment.activity);
			    		di.setTitle("Change title");
			    		
			    		LayoutInflater li = LayoutInflater.from(fragment.activity);
						View layout = li.inflate(R.layout.layout_nickname, null);
			    		AppCompatEditText nicknameEditText = layout.findViewById(R.id.nicknameId);
			    		nicknameEditText.requestFocus();
			    		
			    		InputMethodManager imm = (InputMethodManager)frag.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(nicknameEditText, InputMethodManager.SHOW_IMPLICIT);
						
			    		// Prefilled with the label currently on screen, so confirming unchanged
			    		// text writes the same value back.
			    		nicknameEditText.setText(text);
			    		
			    		di.setView(layout);
			    		
			    		// Not cancelable, so only the positive or negative button closes the
			    		// dialog.
			    		di.setCancelable(false);
			    		
			    		TitleEditListener titleEditListener = new TitleEditListener(fragment, nicknameEditText, position);
			            di.setPositiveListener(titleEditListener);
			            
			            // Option 1 makes the negative button cancel the dialog without touching
			            // the label.
			            DialogInterface.OnClickListener negativeBtnClick = new OptionDialogListener(fragment, 1);
			    		di.setNegativeListener(negativeBtnClick);
			    		
			    		di.create().show();
					
					}catch(Exception e){
						AppUtils.logException(e);
					}
					break;
						
		        case 3: 
					try{
						
		        		final boolean top;

			    		// Same flow as index 2 but fixed to false, which reads the bottom label
			    		// and yields position "BOTTOM".
			    		top = false;
			    		
			    		String text = top ? frag.topTextView.getText().toString() : frag.bottomTextView.getText().toString();
						
						final String position;

			    		position = top ? "TOP" : "BOTTOM";
			    		
			    		DialogBuilder di = new DialogBuilder(fragment.activity);
			    		di.setTitle("Change title");
			    		
			    		LayoutInflater li = LayoutInflater.from(fragment.activity);
						View layout = li.inflate(R.layout.layout_nickname, null);
			    		AppCompatEditText nicknameEditText = layout.findViewById(R.id.nicknameId);
			    		nicknameEditText.requestFocus();
			    		
			    		InputMethodManager imm = (InputMethodManager)frag.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(nicknameEditText, InputMethodManager.SHOW_IMPLICIT);
						
			    		nicknameEditText.setText(text);
			    		
			    		di.setView(layout);
			    		
			    		di.setCancelable(false);
			    		
			    		TitleEditListener titleEditListener = new TitleEditListener(fragment, nicknameEditText, position);
			            di.setPositiveListener(titleEditListener);
			            
			            DialogInterface.OnClickListener negativeBtnClick = new OptionDialogListener(fragment, 1);
			    		di.setNegativeListener(negativeBtnClick);
			    		
			    		di.create().show();
					
					}catch(Exception e){
						AppUtils.logException(e);
					}
				
					break;
	        }
			
			break;

		// Used as the negative button of the title dialogs.
		case 1:
			
			dialog.cancel();
			
			break;
			
		default:
			
			dialog.dismiss();
			
			break;
		}
		
	}

}
