/*
 * Holds fixed lottery catalog data and answers the lookups used to classify a played number. Two
 * private builders create fresh lists of product names and symbol names, keyed by a product or
 * symbol id plus a lottery id. The public name lookups scan those lists in order for the first
 * match and return an empty string when nothing matches. The play-classification methods instead
 * read the product rules in Tools.productosLTN, filtering by flags, digit count and the special or
 * combine symbol. InitializeData builds ten product rules, each with the lotteries it is enabled
 * for, and appends them to the shared static productos list.
 */
package com.zenvevan.unittest;

import java.util.ArrayList;

import mitarex.logic.com.LoteriaProductos;

import tools.Tools;

public class NationalLoterryProductsManager {
    /**
     * Shared by every instance; each InitializeData call appends its ten rules again, so calling
     * it twice leaves duplicates.
     */
    public static ArrayList<LoteriaProductos> productos = new ArrayList<>();

    /**
     * Product 1 is enabled only for lottery 1, while every other id, for example 5, gets the eight
     * lottery ids 2 through 9. A null IdProduct throws when it is unboxed for the comparison.
     */
    private ArrayList<Integer> GetLotteryByProducts(Integer IdProduct) {
        ArrayList<Integer> lstLottery = new ArrayList<>();
        if (IdProduct == 1) //ONLY ZODIAC
        {
            lstLottery.add(1);
        } else {
            lstLottery.add(2);
            lstLottery.add(3);
            lstLottery.add(4);
            lstLottery.add(5);
            lstLottery.add(6);
            lstLottery.add(7);
            lstLottery.add(8);
            lstLottery.add(9);
        }

        return lstLottery;
    }

    /**
     * Builds a new list on every call, so lookups share no state. Each entry pairs a product id
     * with a lottery id: lotteries 1 and 2 each carry products 1–9 and 11, and product 10 exists
     * only for lotteries 3 and 4. The same product id names a different product in each lottery,
     * so both ids are needed to find one.
     */
    private ArrayList<com.zenvevan.unittest.NationalLotteryProduct> getLoteriaProductos() {
        ArrayList<NationalLotteryProduct> result = new ArrayList<NationalLotteryProduct>();
        try {
            result.add(new NationalLotteryProduct(1, 1, "ZODIACO MILL", "ZODIACO MILLONARIO"));
            result.add(new NationalLotteryProduct(2, 1, "ZODIACO COMB", "ZODIACO COMBINADO"));
            result.add(new NationalLotteryProduct(3, 1, "QUI ZODIACO", "QUINIELA DEL ZODIACO"));
            result.add(new NationalLotteryProduct(4, 1, "PALE ZODIACO", "PALE DEL ZODIACO"));
            result.add(new NationalLotteryProduct(5, 1, "TRIP ZODIACO", "TRIPLETA DEL ZODIACO"));
            result.add(new NationalLotteryProduct(6, 1, "SUP ASTRO EXAC", "SUPER ASTRO EXACTO"));
            result.add(new NationalLotteryProduct(7, 1, "SUP ASTRO COMB", "SUPER ASTRO COMBINADO"));
            result.add(new NationalLotteryProduct(8, 1, "EL ASTRO", "EL ASTRO"));
            result.add(new NationalLotteryProduct(9, 1, "QUI SIGNO MES", "QUINIELITA SIGNO / MES"));

            result.add(new NationalLotteryProduct(11, 1, "ZODIACO DOBLET", "ZODIACO DOBLETAZO"));

            result.add(new NationalLotteryProduct(1, 2, "MASCOTA MILL", "MASCOTA MILLONARIA"));
            result.add(new NationalLotteryProduct(2, 2, "MASCOTA COMB", "MASCOTA COMBINADO"));
            result.add(new NationalLotteryProduct(3, 2, "QUI MASCOTA", "QUINIELA DE LA MASCOTA"));
            result.add(new NationalLotteryProduct(4, 2, "PALE MASCOTA", "PALE DE LA MASCOTA"));
            result.add(new NationalLotteryProduct(5, 2, "TRIP MASCOTA", "TRIPLETA DE LA MASCOTA"));
            result.add(new NationalLotteryProduct(6, 2, "SUP MASCO EXAC", "SUPER MASCOTA EXACTA"));
            result.add(new NationalLotteryProduct(7, 2, "SUP MASCO COMB", "SUPER MASCOTA COMBINADA"));
            result.add(new NationalLotteryProduct(8, 2, "MI MASCOTA", "MI MASCOTA"));
            result.add(new NationalLotteryProduct(9, 2, "QUI MASCO MES", "QUINIELITA MASCOTA / MES"));

            result.add(new NationalLotteryProduct(11, 2, "MASCOTA DOBLET", "MASCOTA DOBLETAZO"));

            result.add(new NationalLotteryProduct(10, 3, "LA FECHA", "LA FECHA"));
            result.add(new NationalLotteryProduct(10, 4, "LA FECHA", "LA FECHA"));

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Builds a new list on every call, with twelve symbols numbered 1–12 for each of lotteries 1
     * to 4. Lotteries 3 and 4 share the same month names, so a description alone does not tell
     * which lottery it belongs to.
     */
    private ArrayList<NationalLotterySimbolos> getLoteriaSimbolos() {
        ArrayList<NationalLotterySimbolos> result = new ArrayList<NationalLotterySimbolos>();

        try {
            result.add(new NationalLotterySimbolos(1, 1, "ACUARIO"));
            result.add(new NationalLotterySimbolos(2, 1, "PISCIS"));
            result.add(new NationalLotterySimbolos(3, 1, "ARIES"));
            result.add(new NationalLotterySimbolos(4, 1, "TAURO"));
            result.add(new NationalLotterySimbolos(5, 1, "GEMINIS"));
            result.add(new NationalLotterySimbolos(6, 1, "CANCER"));
            result.add(new NationalLotterySimbolos(7, 1, "LEO"));
            result.add(new NationalLotterySimbolos(8, 1, "VIRGO"));
            result.add(new NationalLotterySimbolos(9, 1, "LIBRA"));
            result.add(new NationalLotterySimbolos(10, 1, "ESCORPIO"));
            result.add(new NationalLotterySimbolos(11, 1, "SAGITARIO"));
            result.add(new NationalLotterySimbolos(12, 1, "CAPRICORNIO"));

            result.add(new NationalLotterySimbolos(1, 2, "GALLO"));
            result.add(new NationalLotterySimbolos(2, 2, "PATO"));
            result.add(new NationalLotterySimbolos(3, 2, "CONEJO"));
            result.add(new NationalLotterySimbolos(4, 2, "VACA"));
            result.add(new NationalLotterySimbolos(5, 2, "CABALLO"));
            result.add(new NationalLotterySimbolos(6, 2, "PEZ"));
            result.add(new NationalLotterySimbolos(7, 2, "COTORRA"));
            result.add(new NationalLotterySimbolos(8, 2, "CERDO"));
            result.add(new NationalLotterySimbolos(9, 2, "PERRO"));
            result.add(new NationalLotterySimbolos(10, 2, "TORTUGA"));
            result.add(new NationalLotterySimbolos(11, 2, "GATO"));
            result.add(new NationalLotterySimbolos(12, 2, "PAJARITO"));


            result.add(new NationalLotterySimbolos(1, 3, "ENERO"));
            result.add(new NationalLotterySimbolos(2, 3, "FEBRERO"));
            result.add(new NationalLotterySimbolos(3, 3, "MARZO"));
            result.add(new NationalLotterySimbolos(4, 3, "ABRIL"));
            result.add(new NationalLotterySimbolos(5, 3, "MAYO"));
            result.add(new NationalLotterySimbolos(6, 3, "JUNIO"));
            result.add(new NationalLotterySimbolos(7, 3, "JULIO"));
            result.add(new NationalLotterySimbolos(8, 3, "AGOSTO"));
            result.add(new NationalLotterySimbolos(9, 3, "SEPTIEMBRE"));
            result.add(new NationalLotterySimbolos(10, 3, "OCTUBRE"));
            result.add(new NationalLotterySimbolos(11, 3, "NOVIEMBRE"));
            result.add(new NationalLotterySimbolos(12, 3, "DICIEMBRE"));

            result.add(new NationalLotterySimbolos(1, 4, "ENERO"));
            result.add(new NationalLotterySimbolos(2, 4, "FEBRERO"));
            result.add(new NationalLotterySimbolos(3, 4, "MARZO"));
            result.add(new NationalLotterySimbolos(4, 4, "ABRIL"));
            result.add(new NationalLotterySimbolos(5, 4, "MAYO"));
            result.add(new NationalLotterySimbolos(6, 4, "JUNIO"));
            result.add(new NationalLotterySimbolos(7, 4, "JULIO"));
            result.add(new NationalLotterySimbolos(8, 4, "AGOSTO"));
            result.add(new NationalLotterySimbolos(9, 4, "SEPTIEMBRE"));
            result.add(new NationalLotterySimbolos(10, 4, "OCTUBRE"));
            result.add(new NationalLotterySimbolos(11, 4, "NOVIEMBRE"));
            result.add(new NationalLotterySimbolos(12, 4, "DICIEMBRE"));

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Scans the symbol list in order and returns the first description whose lottery and symbol
     * both match, or an empty string when none does. Example: Simbolo 3 with IdLoteria 1 gives
     * ARIES, with IdLoteria 2 gives CONEJO, and symbol 13 gives an empty string.
     */
    public String getLoteriaSimbolosNombre(Integer Simbolo, Integer IdLoteria) {
        String result = "";

        for (NationalLotterySimbolos item : getLoteriaSimbolos()) {
            if (item.getIdLoteria().equals(IdLoteria) && item.getSimbolo().equals(Simbolo)) {
                result = item.getDescripcion();
                break;
            }
        }
        return result;
    }

    /**
     * Runs the same first-match scan over the product list, keyed by product and lottery id, and
     * returns the short name when esCorto is true and the long name otherwise. Example: product 4
     * in lottery 2 gives PALE MASCOTA or PALE DE LA MASCOTA, and product 10 in lottery 1 gives an
     * empty string.
     */
    public String getLoteriaProductosNombre(Integer IdProducto, Integer IdLoteria, Boolean esCorto) {
        String result = "";

        for (NationalLotteryProduct item : getLoteriaProductos()) {
            if (item.getIdLoteria().equals(IdLoteria) && item.getIdProducto().equals(IdProducto)) {
                // Comparing with true unboxes esCorto, so a null flag throws as soon as a matching
                // item is found.
                result = esCorto == true ? item.getNombreCorto() : item.getNombreLargo();
                break;
            }
        }
        return result;
    }

    /**
     * Appends ten product rules, ids 1 to 10, to the static productos list. The straight and box
     * variants of Pick 3, 4 and 5 point at each other through IdProductoCombinar (5 and 6, 7 and
     * 8, 9 and 10). Straight rules use combine symbol q and box rules use w, and product 3 is the
     * only one marked combined.
     */
    private void InitializeData() {

        // A new object is created before each block because the list stores references; reusing
        // one instance would leave every entry showing the last block's values.
        LoteriaProductos producto = new LoteriaProductos();

        producto.setIdProducto(1); //1.DIRECTO 
        producto.setCntDigitos(2);
        producto.setCntDigitosPorJugada(2);
        producto.setCntDigitosMaxPorJugada(99);
        producto.setSimboloEspecial("");
        producto.setSimboloMostrar("");
        producto.setSimboloCombinar(".");
        producto.setDescripcion("DIRECTO");
        producto.setEsCombinado(false);
        producto.setIdProductoCombinar(0);
        // Enabled lotteries come from GetLotteryByProducts, so product 1 is allowed only in
        // lottery 1 and each other product in lotteries 2 to 9.
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(2); //2. PALE
        producto.setCntDigitos(4);
        producto.setCntDigitosPorJugada(2);
        producto.setCntDigitosMaxPorJugada(99);
        producto.setSimboloEspecial("");
        producto.setSimboloMostrar("");
        producto.setSimboloCombinar(".");
        producto.setDescripcion("PALE");
        producto.setEsCombinado(false);
        producto.setIdProductoCombinar(0);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(3); //3. SUPER PALE
        producto.setCntDigitos(4);
        producto.setCntDigitosPorJugada(2);
        producto.setCntDigitosMaxPorJugada(99);
        producto.setSimboloEspecial("");
        producto.setSimboloMostrar("");
        producto.setSimboloCombinar(".");
        producto.setDescripcion("SUPER PALE");
        producto.setEsCombinado(true);
        producto.setIdProductoCombinar(0);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(4); //4. TRIPLETA
        producto.setCntDigitos(6);
        producto.setCntDigitosPorJugada(2);
        producto.setCntDigitosMaxPorJugada(99);
        producto.setSimboloEspecial("");
        producto.setSimboloMostrar("");
        producto.setEsCombinado(false);
        producto.setSimboloCombinar(".");
        producto.setDescripcion("TRIPLETA");
        producto.setIdProductoCombinar(0);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(5); //5. PICK 3 STRAIGHT
        // Pick 3 straight keeps an empty special symbol, while Pick 4 and 5 straight use a dot, so
        // a lookup by special symbol finds it only with an empty string.
        producto.setCntDigitos(3);
        producto.setCntDigitosPorJugada(3);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial("");
        producto.setSimboloMostrar("S");
        producto.setEsCombinado(false);
        producto.setSimboloCombinar("q");
        producto.setDescripcion("PICK 3 STRAIGHT");
        producto.setIdProductoCombinar(6);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(6); //6. PICK 3 BOX
        producto.setCntDigitos(3);
        producto.setCntDigitosPorJugada(1);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial("-");
        producto.setSimboloMostrar("B");
        producto.setEsCombinado(false);
        producto.setSimboloCombinar("w");
        producto.setDescripcion("PICK 3 BOX");
        producto.setIdProductoCombinar(5);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(7); //7. PICK 4 STRAIGHT
        producto.setCntDigitos(4);
        producto.setCntDigitosPorJugada(1);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial(".");
        producto.setSimboloMostrar("S");
        producto.setEsCombinado(false);
        producto.setSimboloCombinar("q"); //Es el símbolo para identificar el producto STRAIGHT
        producto.setDescripcion("PICK 4 STRAIGHT");
        producto.setIdProductoCombinar(8);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(8); //8. PICK 4 BOX
        producto.setCntDigitos(4);
        producto.setCntDigitosPorJugada(1);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial("-");
        producto.setEsCombinado(false);
        producto.setSimboloMostrar("B");
        producto.setSimboloCombinar("w");
        producto.setDescripcion("PICK 4 BOX");
        producto.setIdProductoCombinar(7);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(9); //9. PICK 5 STRAIGHT
        producto.setCntDigitos(5);
        producto.setCntDigitosPorJugada(1);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial(".");
        producto.setSimboloMostrar("S");
        producto.setEsCombinado(false);
        producto.setSimboloCombinar("q");
        producto.setDescripcion("PICK 5 STRAIGHT");
        producto.setIdProductoCombinar(10);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

        producto = new LoteriaProductos();
        producto.setIdProducto(10); //10. PICK 5 BOX
        producto.setCntDigitos(5);
        producto.setCntDigitosPorJugada(1);
        producto.setCntDigitosMaxPorJugada(9);
        producto.setSimboloEspecial("-");
        producto.setEsCombinado(false);
        producto.setSimboloMostrar("B");
        producto.setSimboloCombinar("w");
        producto.setDescripcion("PICK 5 BOX");
        producto.setIdProductoCombinar(9);
        producto.setLoteriasHabilitadas(GetLotteryByProducts(producto.getIdProducto()));
        productos.add(producto);

    }

    //Return the product type
    public int getProduct(String numero, String specialCharacter, int numeroLength, boolean esCombinado, boolean esDobletazo) {
        // Walks Tools.productosLTN and returns the id of the first rule whose dobletazo and
        // combined flags equal the arguments, whose positive digit count equals numeroLength, and
        // whose special symbol equals specialCharacter ignoring case. It returns 0 when no rule
        // matches, and it skips rules with null flags or a null symbol. Example: a rule with four
        // digits, both flags false and symbol '-' matches a four-digit play marked '-', but not
        // one marked '.' or one with five digits.
        int result = 0;
        for (LoteriaProductos pr : Tools.productosLTN) {
            if (pr.getEsDobletazo() != null && pr.getEsDobletazo().equals(esDobletazo)) {
                if (pr.getEsCombinado() != null && pr.getEsCombinado().equals(esCombinado)) {
                    if (pr.getCntDigitos() > 0 && pr.getCntDigitos() == numeroLength) {
                        if (pr.getSimboloEspecial() != null && pr.getSimboloEspecial().equalsIgnoreCase(specialCharacter)) {
                            result = pr.getIdProducto();
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    //Verify if the symbol is a special character
    public Boolean getIsValidSpecialCharacter(String character) {
        // A rule matches if its special symbol or its combine symbol equals the character ignoring
        // case, because && binds tighter than ||. The first match returns true, and no match
        // leaves false.
        Boolean result = false;
        for (LoteriaProductos pr : Tools.productosLTN) {
            if (pr.getSimboloEspecial() != null && pr.getSimboloEspecial().equalsIgnoreCase(character) || pr.getSimboloCombinar() != null && pr.getSimboloCombinar().equalsIgnoreCase(character)) {
                result = true;
                break;
            }

        }
        return result;
    }

    //Verify if the lottery is enabled for the product
    public Boolean getIsValidLottery(Integer IdLoteria, Integer IdProducto) {
        // Stops at the first rule whose id equals IdProducto and whose enabled-lottery list
        // contains IdLoteria, which indexOf finds by equals. A matching product in a lottery it is
        // not enabled for keeps the result false.
        Boolean result = false;

        for (LoteriaProductos pr : Tools.productosLTN) {
            if (pr.getIdProducto() == IdProducto && pr.getLoteriasHabilitadas().indexOf(IdLoteria) >= 0) {
                result = true;
                break;
            }

        }
        return result;
    }

    //Verify if a product matches using the combine symbol
    public Boolean getProductCombine(String numero, String specialCharacter, int numeroLength, boolean esCombinado, boolean esDobletazo) {
        // Applies the same flag and digit-count filters as getProduct but compares
        // specialCharacter with the combine symbol instead. It answers only whether some rule
        // matched, not which one.
        boolean result = false;
        for (LoteriaProductos pr : Tools.productosLTN) {
            if (pr.getEsDobletazo() != null && pr.getEsDobletazo().equals(esDobletazo)) {
                if (pr.getEsCombinado() != null && pr.getEsCombinado().equals(esCombinado)) {
                    if (pr.getCntDigitos() > 0 && pr.getCntDigitos() == numeroLength) {
                        if (pr.getSimboloCombinar() != null && pr.getSimboloCombinar().equalsIgnoreCase(specialCharacter)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    //Return the product with the given id
    public LoteriaProductos getProduct(int IdProducto) {
        // When no rule has the id, the caller gets a new empty LoteriaProductos rather than null.
        // When a rule matches, the returned object is the list's own element, so changing it
        // changes the shared rule.
        LoteriaProductos result = new LoteriaProductos();

        for (LoteriaProductos pr : Tools.productosLTN) {
            if (pr.getIdProducto() == IdProducto) {
                result = pr;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the first non-digit character as a one-character string, or an empty string when
     * numero is empty or all digits. Example: "12-34" gives "-" and "1234" gives "". A null numero
     * throws on the length call.
     */
    public String getSpecialCharacter(String numero) {
        String result = "";

        for (int i = 0; i < numero.length(); i++) {
            if (!Character.isDigit(numero.charAt(i))) {
                result = String.valueOf(numero.charAt(i));
                break;
            }
        }
        return result;
    }
}
