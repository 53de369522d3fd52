package com.tf.showviewer.ui;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.i18n.LocaleManager;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FontResolver;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextRunUtil;
import com.tf.showviewer.util.ClipboardUtil;

import java.util.Vector;

/**
 * Text 스타일의 상태를 유지하는 클래스.
 * 
 * 선택 영역의 Run을 순회하면서 각 Style 속성의 상태를 모아 보관한다.
 */
public class TextStyleState {

    /**
     * For Status.
     */
    public int bold, // 1 or 0 or -1
            italic, // 1 or 0 or -1
            underline, // 1 or 0 or -1
            fontIndexAsia, // asia font index
            fontIndexLatin, // latin font index
            fontIndexCs, // comple script font index
            fontIndex, // used style index - fontIndexAsia or  fontIndexLatin
            fontSize, // both style
            displayFontSize, // real value to show via fontSize control
            align, // para align ; -2(before set).. -1(mix) .. else ( normal case.. 1 or 2 or
                    // 3 ..)
            demote, // increase asked index or not
            promote, // decrease asked index or not
            shadow, // shadow
            emboss, // emboss
            offsets = 1000, // 1000 = mixed or not set
            offsetSign = -1, //  Offset positive  (if -1 mix sign)
            offsetSignNeg = -1; //  Offset minus (if -1 mix sign)

    /**
     * Null means the selected runs have different colors.
     */
    public DrawingColor fontColorIndex;

    public int lineSpacing, // linespace ;
            spaceAbove, // space before
            spaceBelow, // space after
            bullet; // 1 or 0 or -1

    public int level; // text level
    
    public String fontName;

    /**
     * When true, loadFrom picks the Asian or Latin font index from the clipboard locale instead of
     * the run's own font index.
     */
    private boolean useLocaleFont = false; 
    
    public int changeVerticalTextNumber;

    int bulletMode = -1; // -1: undefined; 0 and 6 allow a single level only.

    /**
     * Sets the bullet mode.
     * 
     * @param i bullet mode, -1 if undefined
     */
    public void setBulletMode(int i) {
        bulletMode = i;
    }
    
    /**
     * Sets both the demote and promote flags.
     * 
     * @param flag
     *            is boolean value whether make or not.
     */
    public void setLevelFlags(boolean flag) {
        // Both flags always get the same value here, either 1 or 0.
        promote = flag ? 1 : 0;
        demote = flag ? 1 : 0; 
    }
    public void setLocaleFont(boolean b){
        this.useLocaleFont = b;
    }
    
    /**
     * Load Runs.
     * 
     * @param charRuns
     * @param paraRuns
     */
    public void loadRuns(Vector charRuns, Vector paraRuns) {
        // If either list is empty, nothing is loaded and every field keeps its previous value.
        if (charRuns.size() == 0 || paraRuns.size() == 0) {
            return;
        }

        // load the first runs, then merge the rest.
        TextRange initRun = (TextRange) charRuns.get(0);
        // The first character run and the first paragraph run seed the state. The remaining runs
        // of each list are merged separately, and the two lists may differ in length.
        loadFrom(initRun, (TextRange) paraRuns.get(0));

        for(int i=1; i<charRuns.size(); i++) {
            mergeWith((TextRange) charRuns.get(i));
        }
        for(int i=1; i<paraRuns.size(); i++) {
            mergeRange((TextRange) paraRuns.get(i));
        }  
    }
    
    /**
     * Merges one paragraph run. Any paragraph attribute that differs from the current value
     * becomes -1 (mixed). Once a flag is -1, a 0 or 1 from a later run never matches it again, so
     * it stays mixed.
     */
    public void mergeRange(TextRange next) {
        // bullet
        if (bullet != (TextRunUtil.hasBullet(next) ? 1 : 0)) {
            bullet = -1;
        }

        if (align != TextRunUtil.getAlign(next)) {
            align = -1;
        }

        if (lineSpacing != TextRunUtil.getLineSpacing(next)) {
            lineSpacing = -1;
        }
        if (spaceAbove != TextRunUtil.getSpaceAbove(next)) {
            spaceAbove = -1;
        }
        if (spaceBelow != TextRunUtil.getSpaceBelow(next)) {
            spaceBelow = -1;
        }
        // Up to 9 levels are allowed here. Bullet modes 0 and 6 allow only one level, so both
        // computed flags stay 0. For example, with 9 levels, level 0 gives demote 0 and promote 1,
        // and level 8 gives demote 1 and promote 0.
        int count = 9; // default
        if (bulletMode == 0 || bulletMode == 6) {
            count = 1;
        }

        // levels
        int bDemote = 0;
        int bPromote = 0;
        int nextLevel = TextRunUtil.getParagraphLevel(next);
        if (count > 1) {
            bDemote = (nextLevel != 0) ? 1 : 0;
            bPromote = (nextLevel != (count - 1)) ? 1 : 0;
        }
        if (bDemote != demote) {
            demote = -1;
        }
        if (bPromote != promote) {
            promote = -1;
        }
    }
   public void loadFrom(TextRange initRun, TextRange initPara) {
        bold = TextRunUtil.isBold(initRun) ? 1 : 0;
        italic = TextRunUtil.isItalic(initRun) ? 1 : 0;
        underline = TextRunUtil.isUnderline(initRun) ? 1 : 0;

        fontIndexAsia = TextRunUtil.getFontIndexAsia(initRun);
        fontIndexLatin = TextRunUtil.getFontIndexLatin(initRun);
        fontIndexCs = TextRunUtil.getFontIndexCs(initRun);
        level = TextRunUtil.getLevel(initRun);
        int index = TextRunUtil.getFontId(initRun);
        fontName = com.tf.showviewer.text.FontNameTable.getFontName(index);

        // The index is chosen by the clipboard locale. When that index is -1, it is resolved from
        // the font name and written to both the Asian and the Latin index.
        if (useLocaleFont) {
            if (LocaleManager.isAsianLocale(ClipboardUtil.getLocale())) {
                fontIndex = fontIndexAsia;
            } else {
                fontIndex = fontIndexLatin;
            }
            if (fontIndex == -1) {
                fontIndex = FontResolver.resolve(fontName).getIndex();
                fontIndexAsia = fontIndex;
                fontIndexLatin = fontIndex;
            }
        } else {
            fontIndex = TextRunUtil.getFontIndex(initRun);
        }
        fontSize = TextRunUtil.getFontSize(initRun);
        displayFontSize = fontSize;

        align = TextRunUtil.getAlign(initPara);
        bullet = TextRunUtil.hasBullet(initPara) ? 1 : 0;

        shadow = TextRunUtil.isShadow(initRun) ? 1 : 0;
        emboss = TextRunUtil.isEmboss(initRun) ? 1 : 0;
        
        offsets = TextRunUtil.getOffset(initRun);       
        // For example, offset 30 gives sign 1 and negative sign 0, and offset 0 gives 0 for both.
        offsetSign = offsets > 0 ? 1 : 0;
        offsetSignNeg = offsets < 0 ? 1 : 0;
        
        fontColorIndex = TextRunUtil.getFontColor(initRun);        
        
        lineSpacing = TextRunUtil.getLineSpacing(initPara);
        spaceAbove = TextRunUtil.getSpaceAbove(initPara);
        spaceBelow = TextRunUtil.getSpaceBelow(initPara);

        changeVerticalTextNumber = TextRunUtil.isChangeVerticalTextNumber(initRun) ? 1 : 0;
        // for level status.
        int nextLevel = TextRunUtil.getParagraphLevel(initPara);
        // With no bullet mode, both level flags start as mixed. Otherwise 9 levels are allowed, or
        // 1 for modes 0 and 6. For example, level 3 of 9 gives demote 1 and promote 1.
        if (bulletMode == -1) {
            // If bulletMode is undefined, bullet bar is not of outline mode.
            demote = -1;
            promote = -1;
        } else {
            int count = 9; // default
            if (bulletMode == 0 || bulletMode == 6) {
                count = 1;
            }
            demote = 0;
            promote = 0;
            if (count > 1) {
                demote = (nextLevel != 0) ? 1 : 0;
                promote = (nextLevel != (count - 1)) ? 1 : 0;
            }
        }
    }
    public void mergeWith(TextRange next) {
        // checking flag.
        if (bold != (TextRunUtil.isBold(next) ? 1 : 0)) {
            bold = -1;
        }
        if (italic != (TextRunUtil.isItalic(next) ? 1 : 0)) {
            italic = -1;
        }
        if (underline != (TextRunUtil.isUnderline(next) ? 1 : 0)) {
            underline = -1;
        }

        if (fontIndexAsia != TextRunUtil.getFontIndexAsia(next)) {
            fontIndexAsia = -1;
        }
        if (fontIndexLatin != TextRunUtil.getFontIndexLatin(next)) {
            fontIndexLatin = -1;
        }
        if (fontIndexCs != TextRunUtil.getFontIndexCs(next)) {
            fontIndexCs = -1;
        }
        if (fontIndex != TextRunUtil.getFontIndex(next)) {
            fontIndex = -1;
        }
        if (level != TextRunUtil.getLevel(next)) {
            level = -1;
        }
        // A null name already means mixed and stays null. Otherwise a run with a different name
        // turns it null.
        if (!(fontName == null || fontName.equals(com.tf.showviewer.text.FontNameTable
                .getFontName(TextRunUtil.getFontId(next))))) {
            fontName = null;
        }

        if (shadow != (TextRunUtil.isShadow(next) ? 1 : 0)) {
            shadow = -1;
        }
        if (emboss != (TextRunUtil.isEmboss(next) ? 1 : 0)) {
            emboss = -1;
        }

        // A differing offset turns into the 1000 sentinel. The sign flags below are compared
        // against the sign of each merged run's own offset.
        int nextOffset = TextRunUtil.getOffset(next);
        if (offsets != nextOffset) {
            offsets = 1000;
        }
        
        if(nextOffset != 1000) {
            int count = nextOffset > 0 ? 1 : 0;
            if(offsetSign != count){
                offsetSign = -1;
            }
            count = nextOffset < 0 ? 1 : 0;
            if(offsetSignNeg != count){
                offsetSignNeg = -1;
            }
        }

        if (!(fontColorIndex == null || fontColorIndex.equals(TextRunUtil
                .getFontColor(next)))) {
            fontColorIndex = null;
        }
        

        // check font size.
        int fontSize2 = TextRunUtil.getFontSize(next);
        // With mixed sizes, fontSize becomes -1 and the display keeps the smallest size seen. For
        // example, 12, 18 and 10 give fontSize -1 and a display size of 10.
        if (fontSize != fontSize2) {
            fontSize = -1;
            displayFontSize = Math.min(displayFontSize, fontSize2);
        }

        // Range check flags.
        if (changeVerticalTextNumber != (TextRunUtil.isChangeVerticalTextNumber(next) ? 1 : 0)) {
            changeVerticalTextNumber = -1;
        }      
    }

    /**
     * The value -2 marks a field as not yet set. Bullet, spacing, per-script font indexes, color,
     * level, shadow and emboss are left as they are.
     */
    public void reset() {
        fontSize = -2;
        displayFontSize = 99;
        fontIndex = -2;
        bold = -2;
        italic = -2;
        underline = -2;
        align = -2;
        
        offsetSignNeg = -2;
        offsetSign = -2;
        offsets = 1000;
        changeVerticalTextNumber = -2;
    }

    public void logState() {
        DebugLog.debug(DebugCategory.SHOW, " bold : " + bold);
        DebugLog.debug(DebugCategory.SHOW, " italic : " + italic);
        DebugLog.debug(DebugCategory.SHOW, " underline : " + underline);

        DebugLog.debug(DebugCategory.SHOW, " fontIndexAsia : " + fontIndexAsia);
        DebugLog.debug(DebugCategory.SHOW, " fontIndexLatin : " + fontIndexLatin);
        DebugLog.debug(DebugCategory.SHOW, " fontIndexCs : " + fontIndexCs);
        DebugLog.debug(DebugCategory.SHOW, " fontIndex : " + fontIndex);
        DebugLog.debug(DebugCategory.SHOW, " fontSize : " + fontSize);
        DebugLog.debug(DebugCategory.SHOW, " displayFontSize : " + displayFontSize);
        DebugLog.debug(DebugCategory.SHOW, " align : " + align);

        DebugLog.debug(DebugCategory.SHOW, " bullet : " + bullet);
        DebugLog.debug(DebugCategory.SHOW, " demote : " + demote);
        DebugLog.debug(DebugCategory.SHOW, " promote : " + promote);
        DebugLog.debug(DebugCategory.SHOW, " shadow : " + shadow);
        DebugLog.debug(DebugCategory.SHOW, " emboss : " + emboss);

        DebugLog.debug(DebugCategory.SHOW, " offsets : " + offsets);
        DebugLog.debug(DebugCategory.SHOW, " fontcolorIndex : " + fontColorIndex);

        DebugLog.debug(DebugCategory.SHOW, " lineSpacing : " + lineSpacing);
        DebugLog.debug(DebugCategory.SHOW, " spaceAbove : " + spaceAbove);
        DebugLog.debug(DebugCategory.SHOW, " spaceBelow : " + spaceBelow);
        
        DebugLog.debug(DebugCategory.SHOW, " changeVerticalTextNumber : " + changeVerticalTextNumber);
    }
}
