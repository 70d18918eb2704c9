// Stand-in for play-services' Task implementation under a shrunk name: the task a query or download
// gives (see i_2).
package q7;

import com.google.android.gms.tasks.Task;

public class u_2<T> extends i_2<T> {

    public u_2(Task<T> task) {
        super(task);
    }
}
