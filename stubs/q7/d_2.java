// Stand-in for play-services' OnCompleteListener under a shrunk name: a() gets the finished task.
package q7;

public interface d_2 {
    void a(i_2 task);
}
