/*
 * Applies a confirmed title edit for LoveWaveFragment: it dismisses the dialog, trims the text,
 * and writes it to the top or bottom TextView and its matching preference key, depending on
 * whether position is "TOP" or "BOTTOM".
 */
package app.settings;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

public final class TitleEditListener implements DialogInterface.OnClickListener {

	public final AppCompatEditText input;
	public final LoveWaveFragment fragment;
	public final String position;
	
	public TitleEditListener(LoveWaveFragment fragment, AppCompatEditText input, String position){
		this.fragment = fragment;
		this.input = input;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();

        String title = input.getText().toString().trim();
    
        // Empty or whitespace-only input, or any other position string, leaves both the label and
        // the stored value unchanged.
        if (title.length() > 0){
	        if (position.equals("TOP")){
	        	
	        	fragment.topTextView.setText(title);
	        	
	        	fragment.prefs.putStringPref("KEY_LOVE_WAVE_TOP_TEXT", title);
	        	
			}else if (position.equals("BOTTOM")){
				
				fragment.bottomTextView.setText(title);
			
				fragment.prefs.putStringPref("KEY_LOVE_WAVE_BOTTOM_TEXT", title);
			}
        }
		
	}

}
