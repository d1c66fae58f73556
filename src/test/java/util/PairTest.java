/*
 * Checks Pair's equals, hashCode and toString with JUnit 4 assertions on string-and-integer pairs.
 */
package util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Pair's equality (both parts, nulls allowed) and its text.
 */
public class PairTest {
    @Test
    public void equalityUsesBothPartsAndAllowsNull() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        // Equal pairs must give equal hash codes, as the equals and hashCode contract requires.
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("b", 1));
        // A null first part against a non-null one must compare unequal, not throw.
        assertNotEquals(new Pair<>(null, 1), new Pair<>("a", 1));
        assertNotEquals(new Pair<>("a", 1), "a");
    }

    @Test
    public void textShowsBothParts() {
        // The text is the two parts split by one space inside Pair{ and }.
        assertEquals("Pair{a 1}", new Pair<>("a", 1).toString());
        assertEquals("Pair{null null}", new Pair<>(null, null).toString());
    }
}
