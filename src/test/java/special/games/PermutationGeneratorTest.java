package special.games;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import mitarex.negocio.com.JugadaGeneric;

class PermutationGeneratorTest {

    // As the Pick 4 straight play does: every other ordering of the digits goes into the local
    // Pick 4 table with the same amount. Repeated digits must not give an ordering twice, or the
    // table would add its amount twice.
    @Test
    void pick4OrderingsOfRepeatedDigitsAreEachAddedOnce() {
        String num = "1122";
        Integer[] digits = new Integer[num.length()];
        for (int i = 0; i < num.length(); i++)
            digits[i] = Integer.parseInt(String.valueOf(num.charAt(i)));

        Pick4Pick5TableModelLocal model = new Pick4Pick5TableModelLocal();
        for (ICombinatoricsVector<Integer> perm : Factory.createPermutationGenerator(Factory.createVector(digits))) {
            String numero = "";
            for (int j = 0; j < perm.getSize(); j++)
                numero += perm.getValue(j).toString();
            if (!num.equals(numero))
                model.addRow(0, "", numero, 5.0, 0.0, 4, "", true);
        }

        TreeMap<String, Double> rows = new TreeMap<String, Double>();
        for (JugadaGeneric jugada : model.dataJugadas)
            rows.put(jugada.getNumero(), jugada.getMonto());
        assertEquals("{1212=5.0, 1221=5.0, 2112=5.0, 2121=5.0, 2211=5.0}", rows.toString());
        assertEquals(25.0, model.getMontoTotal());
    }
}
