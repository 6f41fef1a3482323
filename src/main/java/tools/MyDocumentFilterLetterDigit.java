/*
 * Swing document filter that lets in only text made wholly of letters and digits and beeps on
 * anything else. With maxNumber above zero, accepted inserts are uppercased, while replace
 * uppercases accepted text in every case. The limit caps the length of each single insertString
 * chunk, not the document's total length, and replace does not check it.
 */
package tools;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class MyDocumentFilterLetterDigit extends DocumentFilter
{
    
    private int limit;
    /**
     * Stays zero when the one-argument constructor is used, which turns off uppercasing in
     * insertString.
     */
    private int maxNumber = 0;
    
    public MyDocumentFilterLetterDigit(final int limit, final int maxnumber) {
        
        this.limit = limit;
        this.maxNumber = maxnumber;
    }
    
    /* take the maximum characters to be inserted as argument */
    public MyDocumentFilterLetterDigit(final int limit) {
        
        this.limit = limit;
    }
    
    // fp is an instance of DocumentFilter.FilterBypass, string is the input string
    public void insertString(final FilterBypass fp, final int offset, final String string,
            final AttributeSet aset) throws BadLocationException {
        
        // An empty string skips the loop, stays valid and passes the length check, so it is
        // forwarded as a no-op insert.
        final int len = string.length();
        boolean isValidLetterorInteger = true; // checks whether the string is valid
        
        for (int i = 0; i < len; i++)
        {
            
            // this function checks the entire string for any symbol, whitespace etc.
            // also can take a string like Abcd6h but doesn't take abc efg etc(containing
            // whitespaces)
            if ( !Character.isLetterOrDigit(string.charAt(i)))
            {
                isValidLetterorInteger = false;
                break;
            }
            
        }
        // Both inner branches apply the same test, so maxNumber only decides whether the accepted
        // text is uppercased: with limit 4, "ab1" goes in as "AB1", while "abcde" or "a b" beeps.
        if (maxNumber > 0)
        {
            if ( !string.isEmpty())
            {
                if (isValidLetterorInteger && string.length() <= this.limit)
                    
                    super.insertString(fp, offset, string.toUpperCase(), aset);
                else
                    Toolkit.getDefaultToolkit().beep();
            }
            else
            {
                if (isValidLetterorInteger && string.length() <= this.limit)
                    
                    super.insertString(fp, offset, string.toUpperCase(), aset);
                else
                    Toolkit.getDefaultToolkit().beep();
            }
        }
        else
        {
            if (isValidLetterorInteger && string.length() <= this.limit)
                
                super.insertString(fp, offset, string, aset);
            else
                Toolkit.getDefaultToolkit().beep();
            
        }
    }
    
    @Override
    public void replace(final FilterBypass fp, final int offset, final int length,
                        final String string, final AttributeSet aset) throws BadLocationException {
        // A null replacement is forwarded untouched, which lets plain deletions through without
        // the character check.
        if (string == null)
        {
            super.replace(fp, offset, length, string, aset);
            return;
        }
        final int len = string.length();
        
        boolean isValidLetterorInteger = true;
        for (int i = 0; i < len; i++)
        {
            
            if ( !Character.isLetterOrDigit(string.charAt(i)))
            {
                isValidLetterorInteger = false;
                break;
            }
        }
        
        if (maxNumber > 0)
        {
            
            // The text before the offset plus a non-empty replacement is never empty, so this
            // branch is taken whenever string has content. An empty replacement at offset zero
            // falls to the else branch, where it passes as valid and deletes the selected range.
            if ( !fp.getDocument().getText(0, offset)
                    .concat(string).toString().isEmpty())
            {
                
                if (isValidLetterorInteger

                        && fp.getDocument().getText(0, offset)
                                .concat(string).length() > 0)
                {
                    if (isValidLetterorInteger)
                    
                        super.replace(fp, offset, length, string.toUpperCase(), aset);
                    else
                        Toolkit.getDefaultToolkit().beep();
                }
                else
                    Toolkit.getDefaultToolkit().beep();
                
            }
            else
            {
                if (isValidLetterorInteger)
                    
                    super.replace(fp, offset, length, string.toUpperCase(), aset);
                else
                    Toolkit.getDefaultToolkit().beep();
            }
        }
        else
        {
            // Unlike insertString, this path uppercases even when maxNumber is zero, and it
            // applies no length limit.
            if (isValidLetterorInteger)
                
                super.replace(fp, offset, length, string.toUpperCase(), aset);
            else
                Toolkit.getDefaultToolkit().beep();
        }
        
    }
    
}
