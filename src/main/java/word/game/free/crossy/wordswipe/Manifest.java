/*
 * Exposes the package's C2D_MESSAGE permission name as a constant; private constructors prevent
 * instantiating either class.
 */
package word.game.free.crossy.wordswipe;

public final class Manifest {
    private Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "word.game.free.crossy.wordswipe.permission.C2D_MESSAGE";

        private permission() {
        }
    }
}
