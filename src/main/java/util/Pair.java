/*
 * Holds two immutable values, with equality and hashing built from both components and null
 * allowed in either.
 */
package util;

import java.util.Objects;

public final class Pair<F, S> {
    public final F first;

    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        // Generic types are not checked, so any two pairs with equal components are equal; null or
        // a non-Pair gives false.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) o;
        return Objects.equals(pair.first, first) &&
                Objects.equals(pair.second, second);
    }

    @Override
    public final int hashCode() {
        F f = first;
        int hashCode = 0;
        int hashCode2 = f == null ? 0 : f.hashCode();
        S s = second;
        if (s != null) {
            hashCode = s.hashCode();
        }
        // XOR of the component hashes, null counting as 0, so Pair(a, b) and Pair(b, a) hash alike
        // and a pair of two equal values hashes to 0.
        return hashCode2 ^ hashCode;
    }

    @Override
    public final String toString() {
        // For example, Pair(1, 2) prints as Pair{1 2}.
        return new StringBuilder("Pair{")
                .append(first)
                .append(" ")
                .append(second)
                .append("}")
                .toString();
    }
}
