/*
 * A TextView that can lay its text out in vertical columns, filled top to bottom and placed right
 * to left. onMeasure walks the text by code point, wraps to a new column when the next character
 * would pass the available height, and records each column's width and last index in lineWidths
 * and lineEnds. onDraw repeats the same walk with those arrays, drawing CJK characters upright and
 * rotating all others by 90 degrees. onDraw trusts the column breaks measured earlier; with
 * vertical mode off, the base TextView handles both passes.
 */
package cn.talvilio.sleep.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class QMUIVerticalTextView extends AppCompatTextView {
    /**
     * When false, onMeasure and onDraw defer entirely to AppCompatTextView.
     */
    private boolean verticalMode = true;
    /**
     * Number of columns found by the last vertical onMeasure; zero for empty text.
     */
    private int lineCount;
    private float[] lineWidths;
    private int[] lineEnds;
    public QMUIVerticalTextView(Context context) {
        super(context);
        initView();
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

    }

    private static boolean isCjkChar(int c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);

        // Characters from these blocks are drawn upright with their advance as column width; any
        // other code point is treated as sideways text.
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES
                || unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO
                || unicodeBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                || unicodeBlock == Character.UnicodeBlock.HIRAGANA
                || unicodeBlock == Character.UnicodeBlock.KATAKANA //平假名和片假名字符
                || unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) {
            return true;
        }

        return false;
    }

    public boolean isVerticalMode() {
        return verticalMode;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDraw(Canvas canvas) {
        if (!verticalMode) {
            super.onDraw(canvas);
            return;
        }
        // Empty text, or no vertical measure pass yet, leaves nothing to draw.
        if(lineCount==0) {
            return;
        }
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        char[] textArray = getText().toString().toCharArray();
        canvas.save();
        // The first column starts at the right padding edge, inset by its own width.
        float x=getWidth()-getPaddingRight()-lineWidths[0];
        float y=getPaddingTop();
        int lineIndex = 0;
        for(int i = 0; i< textArray.length;) {
            int codePoint = Character.codePointAt(textArray, i);
            int charCount = Character.charCount(codePoint);
            boolean isASCII=!isCjkChar(codePoint);
            int count = canvas.save();
            if(isASCII) {
                // Rotating about the pen point turns the glyph so its baseline runs along the
                // column.
                canvas.rotate(90, x, y);
            }
            float vy;
            if(isASCII) {
                // Shifts the baseline by half the spare column width plus the descent: a 40 px
                // column with a 30 px font box gives 5 px plus descent.
                vy = y - (lineWidths[lineIndex] - (fmi.bottom - fmi.top)) / 2 - fmi.descent;
            }else{
                // Upright glyphs put the baseline one ascent below the top of their cell.
                vy = y - fmi.ascent;
            }
            canvas.drawText(textArray,i,charCount,x,vy,textPaint);
            canvas.restoreToCount(count);
            i += charCount;
            if(i < textArray.length) {
                // The character just drawn ended its column when its index reaches lineEnds; with
                // lineEnds[0] = 4, drawing index 4 leaves i = 5, and 5 - 1 + 1 > 4, so the next
                // character starts a new column.
                boolean newLine = i - charCount + 1 > lineEnds[lineIndex];
                if(newLine && lineIndex+1 < lineWidths.length) {
                    lineIndex++;
                    // Columns step left by the next column's width scaled by the line spacing
                    // multiplier, plus the extra spacing.
                    x=x-(lineWidths[lineIndex]* getLineSpacingMultiplier()+ getLineSpacingExtra());
                    y = getPaddingTop();
                }else{
                    if(isASCII) {
                        // Sideways characters advance by their measured text width, upright ones
                        // by the font height.
                        y = y+ textPaint.measureText(textArray,i-charCount,charCount);
                    }else{
                        y=y+fmi.descent-fmi.ascent;
                    }
                }
            }
        }
        canvas.restore();
    }

    @SuppressLint("DrawAllocation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!verticalMode) {
            return;
        }
        // now measure the size

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float desiredWidth = getPaddingLeft() + getPaddingRight();

        float desiredHeight = getPaddingTop() + getPaddingBottom();

        char[] textArray = getText().toString().toCharArray();
        Paint paint = getPaint();

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();

        float currentCharHeight = 0;
        float currentCharWidth = 0;
        float currentY;
        int charLength = 1;

        // An unspecified height means no wrapping; otherwise a column may run down to the height
        // minus bottom padding.
        int maxHeight = (heightMode == MeasureSpec.UNSPECIFIED) ? Integer.MAX_VALUE : height;
        maxHeight = maxHeight - getPaddingBottom();
        currentY = getPaddingTop();
        float newY;
        int lineNum = 0;
        lineCount = 0;
        // One slot per char plus one covers the worst case of a column per character.
        lineWidths = new float[textArray.length+1];
        lineEnds = new int[textArray.length+1];
        float firstLineY = currentY;
        for(int i = 0; i < textArray.length;) {
            int codePoint = Character.codePointAt(textArray, i);
            charLength = Character.charCount(codePoint);
            if(!isCjkChar(codePoint)) {
                // A sideways character's column width is the font height and its vertical extent
                // is its measured width, the reverse of an upright one.
                currentCharWidth = fmi.descent - fmi.ascent;
                currentCharHeight = paint.measureText(textArray, i, charLength);
            }else{
                currentCharWidth = paint.measureText(textArray, i, charLength);
                currentCharHeight = fmi.descent - fmi.ascent;
            }
            newY = currentY + currentCharHeight;
            // Is it a new line? only allow new line when current line at least has one char.
            if(newY > maxHeight && i > 0) {
                if(firstLineY < currentY) {
                    firstLineY =currentY;
                }
                // When both characters are single char units, i - charLength is the index of the
                // previous character, the last in the finished column.
                lineEnds[lineNum] = i-charLength;
                desiredWidth += lineWidths[lineNum];
                //need new line
                lineNum = lineNum + 1;
                // The overflowing character opens the new column just below the top padding.
                currentY=getPaddingTop() + currentCharHeight;
            }else{
                currentY=newY;
                if(firstLineY < currentY) {
                    firstLineY = currentY;
                }
            }

            if(lineWidths[lineNum] < currentCharWidth) {
                lineWidths[lineNum] = currentCharWidth;
            }
            i += charLength;

            if(i >= textArray.length) {
                desiredWidth += lineWidths[lineNum];
                // firstLineY holds the deepest y any column reached, so the height fits the
                // longest column.
                desiredHeight = getPaddingBottom() + firstLineY;
            }
        }
        if(textArray.length > 0) {
            lineCount = lineNum + 1;
            // The last column ends at the final character.
            lineEnds[lineNum] = textArray.length-charLength;
        }

        if (lineCount > 1) {
            for (int i = 0; i < lineCount - 1; i++) {
                // Spacing is added only between columns: with two 40 px columns and multiplier
                // 1.5, the gap adds 40 * 0.5 = 20 px plus the extra.
                desiredWidth += (lineWidths[i] * (getLineSpacingMultiplier() - 1) + getLineSpacingExtra());
            }
        }

        // Reconcile our calculated size with the measure specs
        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = height;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight = Math.min(desiredHeight, height);
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            desiredWidth = width;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            desiredWidth = Math.min(desiredWidth, width);
        }
        setMeasuredDimension((int)desiredWidth, (int)desiredHeight);
    }

    public void setVerticalMode(boolean vertical) {
        this.verticalMode=vertical;
        // The mode changes both measuring and drawing, so a new layout pass is requested.
        requestLayout();
    }

}
