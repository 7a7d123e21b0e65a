/*
 * Holds one deck's bead state as a per-rod index and turns it into bead counts and a decimal
 * value.
 */
package alrivik.abacus.view_abacus;

import java.util.Arrays;

/**
 * One deck's beads: for each rod, leftmost first, the index of the last bead set against the beam
 * (-1 for none, 0 for the bead nearest the beam).
 */
public class AbacusEngine {
    public final int beads;
    public final int singleBeadValue;
    public final int[] positions;

    public AbacusEngine(int rows, int beads) {
        this.beads = beads;
        // the upper deck's single bead is worth 5, each lower-deck bead 1
        this.singleBeadValue = beads == 1 ? 5 : 1;
        this.positions = new int[rows];
        Arrays.fill(positions, -1);
    }

    /** The beads set on each rod (0 to beads). */
    public int[] counts() {
        int[] counts = new int[positions.length];
        for (int i = 0; i < counts.length; i++) counts[i] = positions[i] + 1;
        return counts;
    }

    /** The rods read as decimal digits, leftmost first, as the hosts read an onBeadShift report. */
    public int getValue() {
        int value = 0;
        // Each rod adds one decimal digit: an upper deck at [0, -1] gives (1*5)*10 + 0 = 50, a
        // lower deck at [2, 0] gives 3*10 + 1 = 31, and their sum 81 reads the rods as 8 and 1.
        for (int position : positions) value = value * 10 + (position + 1) * singleBeadValue;
        return value;
    }
}
