/*
 * Defines the app-specific C2D_MESSAGE permission name as a constant for use in code.
 */
package norrolio.Generic_Android.Wonder_Cube;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="norrolio.Generic_Android.Wonder_Cube.permission.C2D_MESSAGE";
    }
}
