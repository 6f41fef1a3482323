/*
 * Provides a shared comparator that orders strings lexicographically with String.compareTo, so
 * "10" sorts before "9".
 */
package tools;

import java.util.Comparator;

public class NumberOrder
{
    
    public static Comparator<String> NumeroComparator = new Comparator<String>()
    {
        @Override
        public int compare(final String JugadaGeneric1, final String JugadaGeneric2) {
            return JugadaGeneric1.compareTo(JugadaGeneric2);
        }
    };
    
}
