// Stand-in for the merged ActivityResultContract the code builds as kind 3 (the image pick/crop contract): the app's picker.PickImageContract.
package contracts;

import picker.PickImageContract;

public class ResultContract extends PickImageContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
