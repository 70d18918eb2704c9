// Stand-in for Firestore's FieldFilter under its shrunk name (Firestore is not served): a field
// condition, as the Firestore stand-in's Filter.
package ga;

import com.google.firebase.firestore.Filter;

public class m_2 extends Filter {
    public m_2(i_2 field, ia.m_2 operator, Object value) {
        super(field.path, Filter.Operator.valueOf(operator.name()), value);
    }
}
