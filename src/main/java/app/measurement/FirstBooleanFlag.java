/*
 * Singleton flag source whose getValue calls p8.z.y.b_3() and then returns r8_2.a.b() as a
 * Boolean; a null there would throw on unboxing.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.p8;
import com.google.android.gms.internal.measurement.r8_2;

import java.util.List;

public final class FirstBooleanFlag implements FlagValueSource {
  public static final FirstBooleanFlag INSTANCE = new FirstBooleanFlag();

  @Override
  public final Object getValue() {
    List flags = ExperimentFlags.ALL_FLAGS;
    p8.z.y.b_3();
    return ((Boolean) r8_2.a.b()).booleanValue();
  }
}
