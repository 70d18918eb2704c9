// Compile-level stand-in for play-services' Tasks.forException: hands on to the real Tasks.
package futures;

import com.google.android.gms.tasks.Tasks;

import tasks.FutureTask2;

public class FutureUtils {
    public static FutureTask2 forException(Exception e) {
        return new FutureTask2(Tasks.forException(e));
    }
}
