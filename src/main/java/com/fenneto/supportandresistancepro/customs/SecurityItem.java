/*
 * Pairs a symbol with a name and fixes the text shown for it at construction.
 */
package com.fenneto.supportandresistancepro.customs;

public class SecurityItem {
    String displayText;
    String symbol;
    String name;

    public SecurityItem(String symbol, String name) {
        this.symbol = symbol;
        this.name = name;
        // The exact name "No Name" shows the symbol alone; otherwise "Acme" and "ACM" show "Acme -
        // ACM".
        if(name.equals("No Name")){
            displayText = symbol;
        }
        else{
            displayText = name + " - " + symbol;
        }

    }

    public String getDisplayText() {
        return displayText;
    }

    public String getSymbol() {
        return symbol;
    }
}
