/*
 * Each addAction sets a click listener on the grid that turns the tapped position into a smiley
 * text and hands it to insertSmiley. insertSmiley replaces the current selection with the spanned
 * text; if the picture isn't ready, it asks SmileyParser to fetch it. When the fetch completes, a
 * callback puts pictures over any bare copies of that text and refreshes the grid. deleteString
 * works on its own and uses no state from the other methods.
 */
package net.miberen.catrepair.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.data.SmileyData;

/**
 * Wires a smiley grid to an input: a tapped smiley goes in at the cursor as its text with the
 * picture span over it. A smiley whose picture is not on the device yet goes in as text and gets
 * its picture once SmileyParser has downloaded it. deleteString is the panel's backspace.
 */
public class SmileAddAction {

    /**
     * size 0 sizes the pictures from the text size; a positive size is passed on to SmileyParser.
     */
    public void addAction(final String flag, final GridView gridView, final EditText editText, final int size) {
        // Replaces any click listener already on the grid, so calling addAction again rewires the
        // grid to the latest input and size.
        gridView.setOnItemClickListener((parent, view, position, id) ->
                insertSmiley(flag, gridView, editText, position, size));
    }

    /**
     * Same as above, into the text block of the editor that has (or last had) the focus.
     */
    public void addAction(final String flag, final GridView gridView, final RichTextEditor editor, final int size) {
        // The target is looked up at tap time rather than when the listener is set, since the
        // focused text block can change; with no block, the tap does nothing.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            EditText editText = editor.getCurFocusEdit();
            if (editText != null) {
                insertSmiley(flag, gridView, editText, position, size);
            }
        });
    }

    private void insertSmiley(String flag, final GridView gridView, final EditText editText, int position, final int size) {
        final SmileyParser parser = SmileyParser.getInstance();
        SmileyData data = SmileyParser.findSmileyTextByFlag(flag);
        // A parser not yet created, an unknown pack, or a position that is no longer valid because
        // the pack shrank after the grid was drawn: each of these makes the tap do nothing.
        if (parser == null || data == null || position < 0 || position >= data.mSmileyTexts.size()) {
            return;
        }
        final String tag = data.mSmileyTexts.get(position);
        // The text goes in right away whatever this returns; ready only decides whether the later
        // fix-up below is needed.
        boolean ready = parser.ensureEmojiBitmap(tag);
        Editable text = editText.getText();
        // Selection ends can be -1 when there is no cursor, so they are clamped to 0. The min and
        // max order them, so a backward selection such as start 7, end 3 still replaces 3 to 7.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), spans(parser, editText, tag, size));
        if (!ready) {
            // By the time this callback runs, the user may have typed more or inserted the same
            // smiley again, so it scans the whole input instead of the spot just inserted, and
            // refreshes the grid so the cell shows its picture too.
            parser.ensureEmojiBitmapForInsert(tag, () -> {
                addMissingSpans(parser, editText, tag, size);
                ListAdapter adapter = gridView.getAdapter();
                if (adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A size of 0 or less takes the overload without a size.
     */
    private static CharSequence spans(SmileyParser parser, EditText editText, String tag, int size) {
        if (size > 0) {
            return parser.addSmileySpans(editText, tag, size);
        }
        return parser.addSmileySpans(editText, tag);
    }

    /**
     * Puts the picture over every occurrence of tag in the input that has none yet.
     */
    private static void addMissingSpans(SmileyParser parser, EditText editText, String tag, int size) {
        Editable text = editText.getText();
        int from = 0;
        int index;
        // Each search starts at the end of the previous match, so overlapping matches are skipped;
        // for example, tag "[a]" in "x[a][a]" is found at 1 and then at 4. Adding a span changes
        // no characters, so the indexes stay valid from pass to pass.
        while ((index = text.toString().indexOf(tag, from)) >= 0) {
            int end = index + tag.length();
            // A match that already carries any ImageSpan is left alone, so a second callback for
            // the same tag adds no duplicate picture.
            if (text.getSpans(index, end, ImageSpan.class).length == 0) {
                CharSequence smiley = spans(parser, editText, tag, size);
                if (smiley instanceof Spanned) {
                    // The span is taken from a fresh spanned copy of the tag and moved onto the
                    // input; if that copy has no ImageSpan, the match stays as plain text.
                    ImageSpan[] found = ((Spanned) smiley).getSpans(0, smiley.length(), ImageSpan.class);
                    if (found.length > 0) {
                        text.setSpan(found[0], index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            from = end;
        }
    }

    /**
     * Backspace: deletes the selection, else the smiley picture right before the cursor as a
     * whole, else one character.
     */
    public static void deleteString(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            return;
        }
        // A selection is deleted as it stands, with reversed ends put in order first.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        // With the cursor at the very start there is nothing to delete.
        if (start == 0) {
            return;
        }
        // Finds a span that covers the character just before the cursor. For example, with a
        // smiley over 3 to 6 and the cursor at 6, one press removes all of 3 to 6.
        ImageSpan[] spans = text.getSpans(start - 1, start, ImageSpan.class);
        if (spans.length > 0) {
            int spanStart = text.getSpanStart(spans[0]);
            int spanEnd = text.getSpanEnd(spans[0]);
            if (spanStart >= 0 && spanStart < start && spanEnd <= text.length()) {
                // Deleting up to the later of the span's end and the cursor removes the whole
                // picture, even when the cursor sits inside it: with the cursor at 5 in a span
                // over 3 to 6, it deletes 3 to 6.
                text.delete(spanStart, Math.max(spanEnd, start));
                return;
            }
        }
        // A surrogate pair is one character.
        text.delete(start - Character.charCount(Character.codePointBefore(text, start)), start);
    }
}
