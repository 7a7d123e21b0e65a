package alrivik.abacus.view_abacus;

/** SKELETON: the deck's state; filled in by the AbacusView work. */
public class AbacusEngine {
    public int getValue() {
        return 0;
    }
}
