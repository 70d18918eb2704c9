/*
 * Subclass of b0_2 whose constructors choose the default message instance passed to the
 * superclass. The no-argument form uses FieldListMessage, and the int form maps a variant code
 * through select.
 */
package schema.registry;

import com.google.protobuf.b0_2;

import payloads.PayloadMessage;

import records.AdHolder;
import records.BaseRecord;
import records.DefaultRecord;
import firestore.DocumentChange;
import records.EventRecord;
import records.ItemRecord;
import records.QuoteAdapter;
import records.QuoteViewHolder;
import records.ResponseRecord;
import records.ResultRecord;
import records.StatusRecord;
import records.ValueRecord;

public final class RepeatedFieldList extends b0_2 {

  public RepeatedFieldList() {
    super(FieldListMessage.getDefaultInstance());
  }

  public RepeatedFieldList(int variant) {
    // T is inferred from the superclass constructor's parameter, so select's casts are unchecked
    // and no type is tested here.
    super(select(variant));
  }

  // Picks the default instance this builder starts from.
  @SuppressWarnings("unchecked")
  private static <T> T select(int variant) {
    // Codes 1 through 13 each pick one type, with 12 calling d_2.x() instead of a
    // getDefaultInstance method. Any other value, such as 0, 14 or a negative, falls to
    // DefaultRecord. For example, variant 5 yields QuoteViewHolder's default instance.
    switch (variant) {
      case 1:
        return (T) BaseRecord.getDefaultInstance();
      case 2:
        return (T) AdHolder.getDefaultInstance();
      case 3:
        return (T) DocumentChange.getDefaultInstance();
      case 4:
        return (T) ItemRecord.getDefaultInstance();
      case 5:
        return (T) QuoteViewHolder.getDefaultInstance();
      case 6:
        return (T) QuoteAdapter.getDefaultInstance();
      case 7:
        return (T) ValueRecord.getDefaultInstance();
      case 8:
        return (T) EventRecord.getDefaultInstance();
      case 9:
        return (T) StatusRecord.getDefaultInstance();
      case 10:
        return (T) ResultRecord.getDefaultInstance();
      case 11:
        return (T) ResponseRecord.getDefaultInstance();
      case 12:
        return (T) com.google.protobuf.d_2.x();
      case 13:
        return (T) PayloadMessage.getDefaultInstance();
      default:
        return (T) DefaultRecord.getDefaultInstance();
    }
  }
}
