// Stand-in for Firestore's FieldFilter under the name the code uses (Firestore is not served by any
// registry): a Filter of the local Firestore stand-in on one field.
package query;

import com.google.firebase.firestore.Filter;

import filter.FilterOperator;

public class FieldFilter extends Filter {

    public FieldFilter(FieldRef field, Object operator, Object value) {
        super(field.path, toOperator(operator), value);
    }

    static Operator toOperator(Object operator) {
        if (operator == FilterOperator.IN) {
            return Operator.IN;
        }
        String name = String.valueOf(operator).trim().toUpperCase().replace('-', '_').replace(' ', '_');
        for (Operator op : Operator.values()) {
            if (op.name().equals(name)) {
                return op;
            }
        }
        return Operator.IN;
    }
}
