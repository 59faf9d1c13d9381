/*
 * Maps each supported character to one cell of the glyph sheet whose path goes to LetterFactory.
 * getGlyphMetrics fills a new GlyphMetrics with a row and column for each call. Upper and lower
 * case letters share one cell. Any character not in the table, such as '@' or ':', makes it throw
 * AgricolaException, so text drawn with this font must stay within these letters, digits and
 * punctuation marks.
 */
package com.quateria.kingssmith.view;

import com.quateria.kingssmith.exception.AgricolaException;

import she.jME.simpleGUI.widget.text.LetterFactory;
import she.jME.simpleGUI.widget.text.GlyphMetrics;

public final class BlackFont extends LetterFactory
{
    /**
     * Passes the sheet path and two sizes to LetterFactory; every cell chosen below lies in rows 1
     * to 7 and columns 0 to 7.
     */
    public BlackFont() {
        super("/resources/Fontblack.png", 8, 8);
    }

    /**
     * The layout is grouped: row 1 holds four punctuation marks, row 2 eight more, row 3 digits 6
     * to 9 then four symbols, row 4 the letters Y and Z then digits 0 to 5, and rows 5 to 7 the
     * rest of the alphabet.
     */
    protected GlyphMetrics getGlyphMetrics(char letter) {
        GlyphMetrics l = new GlyphMetrics(this);

        switch (letter) {
            // Row 1 uses only columns 0 to 3; the space character has its own cell here, at column
            // 3.
            case '!':
                l.row = 1;
                l.column = 0;
                break;
            case ')':
                l.row = 1;
                l.column = 1;
                break;
            case '(':
                l.row = 1;
                l.column = 2;
                break;
            case ' ':
                l.row = 1;
                l.column = 3;
                break;
            // Row 2 fills all eight columns with punctuation, from '-' at column 0 to '?' at
            // column 7.
            case '-':
                l.row = 2;
                l.column = 0;
                break;
            case '+':
                l.row = 2;
                l.column = 1;
                break;
            case '/':
                l.row = 2;
                l.column = 2;
                break;
            case '.':
                l.row = 2;
                l.column = 3;
                break;
            case ',':
                l.row = 2;
                l.column = 4;
                break;
            case ';':
                l.row = 2;
                l.column = 5;
                break;
            case '\'':
                l.row = 2;
                l.column = 6;
                break;
            case '?':
                l.row = 2;
                l.column = 7;
                break;
            // Digits are split across two rows, so '7' resolves to row 3, column 1 while '2'
            // resolves to row 4, column 4.
            case '6':
                l.row = 3;
                l.column = 0;
                break;
            case '7':
                l.row = 3;
                l.column = 1;
                break;
            case '8':
                l.row = 3;
                l.column = 2;
                break;
            case '9':
                l.row = 3;
                l.column = 3;
                break;
            case '$':
                l.row = 3;
                l.column = 4;
                break;
            case '&':
                l.row = 3;
                l.column = 5;
                break;
            case '*':
                l.row = 3;
                l.column = 6;
                break;
            case '`':
                l.row = 3;
                l.column = 7;
                break;
            // Digits 0 to 5 start at column 2 because Y and Z take columns 0 and 1 of this row.
            case '0':
                l.row = 4;
                l.column = 2;
                break;
            case '1':
                l.row = 4;
                l.column = 3;
                break;
            case '2':
                l.row = 4;
                l.column = 4;
                break;
            case '3':
                l.row = 4;
                l.column = 5;
                break;
            case '4':
                l.row = 4;
                l.column = 6;
                break;
            case '5':
                l.row = 4;
                l.column = 7;
                break;
            // Stacked case labels fall through to one cell, so 'y' and 'Y' both give row 4, column
            // 0.
            case 'Y':
            case 'y':
                l.row = 4;
                l.column = 0;
                break;
            case 'Z':
            case 'z':
                l.row = 4;
                l.column = 1;
                break;
            case 'Q':
            case 'q':
                l.row = 5;
                l.column = 0;
                break;
            case 'R':
            case 'r':
                l.row = 5;
                l.column = 1;
                break;
            case 'S':
            case 's':
                l.row = 5;
                l.column = 2;
                break;
            case 'T':
            case 't':
                l.row = 5;
                l.column = 3;
                break;
            case 'U':
            case 'u':
                l.row = 5;
                l.column = 4;
                break;
            case 'V':
            case 'v':
                l.row = 5;
                l.column = 5;
                break;
            case 'W':
            case 'w':
                l.row = 5;
                l.column = 6;
                break;
            case 'X':
            case 'x':
                l.row = 5;
                l.column = 7;
                break;
            // Worked case: 'k' falls in this block at row 6, column 2, the third letter after I.
            case 'I':
            case 'i':
                l.row = 6;
                l.column = 0;
                break;
            case 'J':
            case 'j':
                l.row = 6;
                l.column = 1;
                break;
            case 'K':
            case 'k':
                l.row = 6;
                l.column = 2;
                break;
            case 'L':
            case 'l':
                l.row = 6;
                l.column = 3;
                break;
            case 'M':
            case 'm':
                l.row = 6;
                l.column = 4;
                break;
            case 'N':
            case 'n':
                l.row = 6;
                l.column = 5;
                break;
            case 'O':
            case 'o':
                l.row = 6;
                l.column = 6;
                break;
            case 'P':
            case 'p':
                l.row = 6;
                l.column = 7;
                break;
            // Row 7 holds A to H, so 'H' lands at the last column, 7.
            case 'A':
            case 'a':
                l.row = 7;
                l.column = 0;
                break;
            case 'B':
            case 'b':
                l.row = 7;
                l.column = 1;
                break;
            case 'C':
            case 'c':
                l.row = 7;
                l.column = 2;
                break;
            case 'D':
            case 'd':
                l.row = 7;
                l.column = 3;
                break;
            case 'E':
            case 'e':
                l.row = 7;
                l.column = 4;
                break;
            case 'F':
            case 'f':
                l.row = 7;
                l.column = 5;
                break;
            case 'G':
            case 'g':
                l.row = 7;
                l.column = 6;
                break;
            case 'H':
            case 'h':
                l.row = 7;
                l.column = 7;
                break;
            // Reached for every character not listed, including other punctuation, accented
            // letters and control characters; the message quotes the character.
            default:
                throw new AgricolaException("LetterFactory does not know such character: \'" + letter + "\'");
        }

        return l;
    }
}
