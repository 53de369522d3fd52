/*
 * Static helpers that turn parsed DrawingML presentation objects and SAX attributes into the
 * viewer's own style values. applyRunProperties and applyParagraphProperties copy each property
 * present on a RunProperties or ParagraphProperties into a MutableAttributeSet through
 * TextStyleConstants. When isDefaultAttr is true they also write fixed fallback values for many
 * properties left unset, so a default style comes out filled in. Typeface names become font
 * numbers through getFontIndex, which can append new fonts to the passed BinaryRecord, and picture
 * bullets pull image bytes through the parser's package reader into the document's image cache.
 * Paired index and name helpers translate placeholder, size, alignment, tab alignment and
 * auto-number codes in both directions.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.i18n.LocaleConverter;
import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ColorResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FontGroup;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.AutoNumberBullet;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletCharacter;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColorFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletFontFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletNone;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletPicture;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizeFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectContainer;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectItem;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectList;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.FillProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientFill;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientStop;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ParagraphProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.RunProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ShadowEffect;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SolidFill;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TabStopItem;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextFont;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextSpacing;
import com.tf.drawing.openxml.drawingml.simpletypes.AutoNumberScheme;
import com.tf.drawing.openxml.drawingml.simpletypes.FontSizeValue;
import com.tf.drawing.openxml.drawingml.simpletypes.LanguageTag;
import com.tf.drawing.SchemeColor;
import com.tf.drawing.openxml.drawingml.simpletypes.TabAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextCoordinate;
import com.tf.drawing.openxml.drawingml.simpletypes.TextIndentLevel;
import com.tf.drawing.openxml.drawingml.simpletypes.UnderlineType;
import com.tf.showviewer.common.image.MemoryImageCache;
import com.tf.showviewer.filter.binary.record.BinaryRecord;
import com.tf.showviewer.filter.xml.type.PlaceholderType;
import com.tf.showviewer.filter.xml.type.SizeType;
import com.tf.showviewer.text.MutableAttributeSet;
import com.tf.showviewer.text.TabSet;
import com.tf.showviewer.text.TabStop;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.util.UnitConverter;
import com.thinkfree.io.ByteSource;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.xml.sax.Attributes;

/**
 * Holds only static methods and no fields, so separate calls share nothing except the objects
 * passed in.
 */
public class ShowStyleConverter {
  ////////////////////////////////////////////////////////////
  // Working with ColorScheme
  ////////////////////////////////////////////////////////////
  public static ColorScheme readColorScheme(Attributes atts) {
    // Reads twelve named attributes of one element into a new ColorScheme; an absent attribute
    // passes null from getValue into SchemeColor.fromValue.
    ColorScheme colorScheme = new ColorScheme();
    colorScheme.setBg1(SchemeColor.fromValue(atts.getValue("bg1")));
    colorScheme.setTx1(SchemeColor.fromValue(atts.getValue("tx1")));
    colorScheme.setBg2(SchemeColor.fromValue(atts.getValue("bg2")));
    colorScheme.setTx2(SchemeColor.fromValue(atts.getValue("tx2")));
    colorScheme.setAccent1(SchemeColor.fromValue(atts.getValue("accent1")));
    colorScheme.setAccent2(SchemeColor.fromValue(atts.getValue("accent2")));
    colorScheme.setAccent3(SchemeColor.fromValue(atts.getValue("accent3")));
    colorScheme.setAccent4(SchemeColor.fromValue(atts.getValue("accent4")));
    colorScheme.setAccent5(SchemeColor.fromValue(atts.getValue("accent5")));
    colorScheme.setAccent6(SchemeColor.fromValue(atts.getValue("accent6")));
    colorScheme.setHlink(SchemeColor.fromValue(atts.getValue("hlink")));
    colorScheme.setFolHlink(SchemeColor.fromValue(atts.getValue("folHlink")));
    return colorScheme;
  }

  ////////////////////////////////////////////////////////////
  // PlaceholderType
  ////////////////////////////////////////////////////////////
  public static String getPlaceholderTypeName(int typeIndex) {
    // Starting from OBJECT makes 0, negative indices and anything above 16 fall back to OBJECT,
    // while 1 to 16 each pick one type, with 9 picking OBJECT explicitly.
    String type = PlaceholderType.OBJECT.getName();
    switch (typeIndex) {
      case 1:
        type = PlaceholderType.TITLE.getName();
        break;
      case 2:
        type = PlaceholderType.BODY.getName();
        break;
      case 3:
        type = PlaceholderType.DATE_AND_TIME.getName();
        break;
      case 4:
        type = PlaceholderType.SLIDE_NUMBER.getName();
        break;
      case 5:
        type = PlaceholderType.FOOTER.getName();
        break;
      case 6:
        type = PlaceholderType.HEADER.getName();
        break;
      case 7:
        type = PlaceholderType.CENTERED_TITLE.getName();
        break;
      case 8:
        type = PlaceholderType.SUBTITLE.getName();
        break;
      case 9:
        type = PlaceholderType.OBJECT.getName();
        break;
      case 10:
        type = PlaceholderType.CHART.getName();
        break;
      case 11:
        type = PlaceholderType.TABLE.getName();
        break;
      case 12:
        type = PlaceholderType.CLIP_ART.getName();
        break;
      case 13:
        type = PlaceholderType.DIAGRAM.getName();
        break;
      case 14:
        type = PlaceholderType.MEDIA.getName();
        break;
      case 15:
        type = PlaceholderType.SLIDE_IMAGE.getName();
        break;
      case 16:
        type = PlaceholderType.PICTURE.getName();
    }

    return type;
  }

  public static int getPlaceholderTypeIndex(String type) {
    // Null or unrecognised names get 9, which getPlaceholderTypeName turns back into OBJECT. CHART
    // and DIAGRAM also yield 9, so a name-to-index-to-name round trip returns the OBJECT name for
    // those two, while every other listed name comes back unchanged.
    int typeIndex = 9;

    if (type != null) {
      if (type.equals(PlaceholderType.TITLE.getName())) {
        typeIndex = 1;
      } else if (type.equals(PlaceholderType.BODY.getName())) {
        typeIndex = 2;
      } else if (type.equals(PlaceholderType.CENTERED_TITLE.getName())) {
        typeIndex = 7;
      } else if (type.equals(PlaceholderType.SUBTITLE.getName())) {
        typeIndex = 8;
      } else if (type.equals(PlaceholderType.DATE_AND_TIME.getName())) {
        typeIndex = 3;
      } else if (type.equals(PlaceholderType.SLIDE_NUMBER.getName())) {
        typeIndex = 4;
      } else if (type.equals(PlaceholderType.FOOTER.getName())) {
        typeIndex = 5;
      } else if (type.equals(PlaceholderType.HEADER.getName())) {
        typeIndex = 6;
      } else if (type.equals(PlaceholderType.OBJECT.getName())) {
        typeIndex = 9;
      } else if (type.equals(PlaceholderType.CHART.getName())) {
        typeIndex = 9;
      } else if (type.equals(PlaceholderType.TABLE.getName())) {
        typeIndex = 11;
      } else if (type.equals(PlaceholderType.CLIP_ART.getName())) {
        typeIndex = 12;
      } else if (type.equals(PlaceholderType.DIAGRAM.getName())) {
        typeIndex = 9;
      } else if (type.equals(PlaceholderType.MEDIA.getName())) {
        typeIndex = 14;
      } else if (type.equals(PlaceholderType.SLIDE_IMAGE.getName())) {
        typeIndex = 15;
      } else if (type.equals(PlaceholderType.PICTURE.getName())) {
        typeIndex = 16;
      }
    }

    return typeIndex;
  }

  ////////////////////////////////////////////////////////////
  // SizeType
  ////////////////////////////////////////////////////////////
  public static String getSizeTypeName(int typeIndex) {
    // Index 0 and every index outside 0 to 2 give FULL.
    String type = SizeType.FULL.getName();
    switch (typeIndex) {
      case 0:
        type = SizeType.FULL.getName();
        break;
      case 1:
        type = SizeType.HALF.getName();
        break;
      case 2:
        type = SizeType.QUARTER.getName();
    }

    return type;
  }

  public static int getSizeTypeIndex(String type) {
    // Null or unknown names give 0, the FULL index, so this and getSizeTypeName are inverses over
    // 0 to 2.
    int typeIndex = 0;

    if (type != null) {
      if (type.equals(SizeType.FULL.getName())) {
        typeIndex = 0;
      } else if (type.equals(SizeType.HALF.getName())) {
        typeIndex = 1;
      } else if (type.equals(SizeType.QUARTER.getName())) {
        typeIndex = 2;
      }
    }

    return typeIndex;
  }

  ////////////////////////////////////////////////////////////
  // Run properties
  ////////////////////////////////////////////////////////////
  public static void applyRunProperties(MutableAttributeSet attributeSet, RunProperties rPr,
      BinaryRecord parentBinRec, boolean isDefaultAttr) {
    // A null rPr leaves the set untouched even when isDefaultAttr is true, so no fallbacks are
    // written in that case.
    if (rPr == null) {
      return;
    }

    // Most properties below follow one pattern: an explicit value is copied, an unset value gets a
    // fixed fallback only when isDefaultAttr is true, and otherwise whatever the set already holds
    // is kept.
    Boolean bold = rPr.getBold();
    if (bold != null) {
      TextStyleConstants.setBold(attributeSet, bold.booleanValue());
    } else if (isDefaultAttr) {
      TextStyleConstants.setBold(attributeSet, false);
    }

    Boolean italic = rPr.getItalic();
    if (italic != null) {
      TextStyleConstants.setItalic(attributeSet, italic.booleanValue());
    } else if (isDefaultAttr) {
      TextStyleConstants.setItalic(attributeSet, false);
    }

    UnderlineType underlineType = rPr.getUnderline();
    if (underlineType != null) {
      // Every underline type other than none turns underline on; the particular line style is not
      // kept.
      TextStyleConstants.setUnderline(attributeSet, !underlineType.equals(UnderlineType.none));
    } else if (isDefaultAttr) {
      TextStyleConstants.setUnderline(attributeSet, false);
    }

    Boolean strikeOut = rPr.getStrike();
    if (strikeOut != null) {
      TextStyleConstants.setStrikeThrough(attributeSet, strikeOut.booleanValue());
    } else if (isDefaultAttr) {
      TextStyleConstants.setStrikeThrough(attributeSet, false);
    }

    FontSizeValue fontSize = rPr.getSize();
    if (fontSize != null) {
      // Size is in hundredths of a point, and integer division gives whole points: 1850 becomes
      // 18, dropping the half point. A default style with no size gets 18.
      TextStyleConstants.setFontSize(attributeSet, fontSize.getValue().intValue() / 100);
    } else if (isDefaultAttr) {
      TextStyleConstants.setFontSize(attributeSet, 18);
    }

    TextFont latinFont = rPr.getLatinFont();
    if (latinFont != null) {
      // The Latin face is also written as the East Asian font, so an East Asian font read next
      // overrides it; without one, East Asian text uses the Latin face.
      int fontNumber = getFontIndex(parentBinRec, latinFont.getTypeface().getValue());
      TextStyleConstants.setLatinFont(attributeSet, fontNumber);
      TextStyleConstants.setEastAsianFont(attributeSet, fontNumber);
    }

    TextFont eastAsianFont = rPr.getEastAsianFont();
    if (eastAsianFont != null) {
      int fontNumber = getFontIndex(parentBinRec, eastAsianFont.getTypeface().getValue());
      TextStyleConstants.setEastAsianFont(attributeSet, fontNumber);
    }

    TextFont complexScriptFont = rPr.getComplexScriptFont();
    if (complexScriptFont != null) {
      int fontNumber = getFontIndex(parentBinRec, complexScriptFont.getTypeface().getValue());
      TextStyleConstants.setComplexScriptFont(attributeSet, fontNumber);
    }
    
    TextFont symbolFont = rPr.getSymbolFont();
    if (symbolFont != null) {
      int fontNumber = getFontIndex(parentBinRec, symbolFont.getTypeface().getValue());
      TextStyleConstants.setSymbolFont(attributeSet, fontNumber);
      // Marks that a symbol font was given, alongside its number.
      TextStyleConstants.setSymbolFontUsed(attributeSet, true);
    }

    LanguageTag language = rPr.getLanguage();
    if (language != null) {
      // Only a two-part tag such as en-US becomes a language id; a bare en or a three-part tag
      // sets no language but still drives the font fallback below.
      String[] lang = language.getValue().split("-");
      if (lang.length == 2) {
        TextStyleConstants.setLanguage(attributeSet, LocaleConverter.toLanguageId(new Locale(lang[0], lang[1])));
      }
      if (isDefaultAttr) {
        // For a default style the language picks a font group whose number fills the East Asian
        // and complex script fonts only where the set has none yet, so fonts given above or
        // already present win.
        int fontNumber = FontGroup.fromLanguage(language.getValue()).getFontNumber();
        if (!attributeSet.isDefined(TextStyleConstants.EAST_ASIAN_FONT)) {
          TextStyleConstants.setEastAsianFont(attributeSet, fontNumber);
        }
        if (!attributeSet.isDefined(TextStyleConstants.COMPLEX_SCRIPT_FONT)) {
          TextStyleConstants.setComplexScriptFont(attributeSet, fontNumber);
        }
      }
    }

    FillProperties fill = rPr.getFill();
    if (fill != null) {
        // A solid fill gives its resolved RGB directly; a gradient uses only its first stop's
        // color and leaves the foreground unchanged when it has no stops. Any other fill kind sets
        // nothing, and there is no default-style fallback for color.
        Object effectiveFill = fill.getValue();
        if (effectiveFill instanceof SolidFill) {
            int rgb = ColorResolver.resolve(((SolidFill)effectiveFill).getColor()).getRgb();
            TextStyleConstants.setForeground(attributeSet, rgb);
        } else if (effectiveFill instanceof GradientFill) {
            Iterator<GradientStop> iter = ((GradientFill)effectiveFill).getStopList().iterator();
            if (iter.hasNext()) {
                int rgb = ColorResolver.resolve((iter.next()).getColor()).getRgb();
                TextStyleConstants.setForeground(attributeSet, rgb);
            }
        }
    }

    // Only ShadowEffect items two container levels deep are examined, and the break ends just the
    // inner scan. When an effect exists but holds no such shadow, the shadow flag is left as it
    // was, even for a default style.
    if (rPr.getEffect() != null) {
      Object effect = rPr.getEffect().getValue();
      if (effect instanceof EffectContainer) {
        Iterator<EffectItem> iter = ((EffectContainer) effect).iterator();
        while (iter.hasNext()) {
          Object obj = iter.next().getValue();
          if (obj instanceof EffectContainer) {
            Iterator<EffectItem> iter2 = ((EffectContainer) obj).iterator();
            while (iter2.hasNext()) {
              Object obj2 = iter2.next().getValue();
              if (obj2 instanceof ShadowEffect) {
                TextStyleConstants.setShadow(attributeSet, true);
                break;
              }
            }
          }
        }
      }
    } else if (isDefaultAttr) {
      TextStyleConstants.setShadow(attributeSet, false);
    }
    
    // A second look at the same effect sets the outer-shadow flag when it is an EffectList with an
    // outer shadow; an effect of another kind leaves this flag as it was.
    if (rPr.getEffect() != null) {
      Object effect = rPr.getEffect().getValue();
      if (effect instanceof EffectList) {
        if (((EffectList) effect).getOuterShadow() != null) {
          TextStyleConstants.setOuterShadow(attributeSet, true);
        }
      }
    } else if (isDefaultAttr) {
      TextStyleConstants.setOuterShadow(attributeSet, false);
    }

    if (rPr.getSpacing() != null) {
      // Integer division by 1000 turns values below 1000 in magnitude into 0; for example 2500
      // gives 2. No fallback is written for a default style.
      TextStyleConstants.setCharacterSpacing(attributeSet, rPr.getSpacing().getValue().intValue() / 1000);
    }
  }

  /**
   * Returns a font number for a typeface: names FontGroup knows use that group's fixed number, and
   * any other name is looked up in the font list of binRec and appended when absent, so repeated
   * names reuse one entry.
   */
  private static int getFontIndex(BinaryRecord binRec, String fontName) {
    int result = -1;

    FontGroup fontGroup = FontGroup.fromFontName(fontName);
    if (fontGroup != null) {
      result = fontGroup.getFontNumber();
    } else {
      // long font names are cut to 34 characters before lookup
      if (fontName.length() > 34) {
        fontName = String.valueOf(fontName.toCharArray(), 0, 34);
      }

      // Because truncation happens before both findFont and addFont, two names that share their
      // first 34 characters resolve to the same entry; -1 from findFont means not found.
      result = binRec.findFont(fontName);
      if (result == -1) {
        result = binRec.addFont(fontName);
      }
    }

    return result;
  }

  ////////////////////////////////////////////////////////////
  // Paragraph properties
  ////////////////////////////////////////////////////////////
  public static void applyParagraphProperties(MutableAttributeSet attributeSet,
      ParagraphProperties pPr, BinaryRecord parentBinRec, PresentationParser parser,
      boolean isDefaultAttr) {
    // pPr is used at once without a null check, so callers must pass a ParagraphProperties.
    // Alignment codes come from getAlignmentIndex, and 0, the l index, is the default-style
    // fallback.
    TextAlignType alignment = pPr.getAlignment();
    if (alignment != null) {
      TextStyleConstants.setAlignment(attributeSet, getAlignmentIndex(alignment));
    } else if (isDefaultAttr) {
      TextStyleConstants.setAlignment(attributeSet, 0);
    }

    TextCoordinate defaultTabSize = pPr.getDefaultTabSize();
    if (defaultTabSize != null) {
      // Every length in this method goes through the same convertUnits call with codes 3 and 2
      // before being stored.
      TextStyleConstants.setDefaultTabSize(attributeSet, UnitConverter.convertUnits(defaultTabSize.getValue().intValue(),
          3, 2));
    }

    // A new TabSet holding all stops in list order is stored; each position is converted like
    // other lengths and each alignment is mapped by getTabAlignmentIndex.
    if (pPr.getTabStopList() != null) {
      Iterator<TabStopItem> tabStops = pPr.getTabStopList().iterator();
      ArrayList<TabStop> list = new ArrayList<TabStop>();

      while (tabStops.hasNext()) {
        TabStopItem item = (TabStopItem) tabStops.next();

        float position = UnitConverter.convertUnits(item.getPosition().getValue().intValue(),
            3, 2);
        int alignment2 = getTabAlignmentIndex(item.getAlignment());
        list.add(new TabStop(position, alignment2));
      }

      TextStyleConstants.setTabSet(attributeSet, new TabSet(list));
    }

    int txIndentLevel = -1;
    if (pPr.getLeftMargin() != null) {
      // The margin is unwrapped twice to its raw coordinate before conversion; a default style
      // gets the converted value of 0, and the indent below follows the same pattern.
      TextStyleConstants.setLeftMargin(attributeSet, UnitConverter.convertUnits(pPr.getLeftMargin().getValue().getValue().intValue(),
          3, 2));
    } else if (isDefaultAttr) {
      TextStyleConstants.setLeftMargin(attributeSet, UnitConverter.convertUnits(0, 3,
          2));
    }

    if (pPr.getIndent() != null) {
      TextStyleConstants.setIndent(attributeSet, UnitConverter.convertUnits(pPr.getIndent().getValue().getValue().intValue(),
          3, 2));
    } else if (isDefaultAttr) {
      TextStyleConstants.setIndent(attributeSet, UnitConverter.convertUnits(0, 3,
          2));
    }

    if (defaultTabSize != null) {
      TextStyleConstants.setDefaultTabSize(attributeSet, UnitConverter.convertUnits(defaultTabSize.getValue().intValue(),
          3, 2));
    }

    TextSpacing lineSpacing = pPr.getLineSpacing();
    if (lineSpacing != null) {
      // Line spacing and space before and after share getIndentValue, so percent and point amounts
      // land in one int; only line spacing has a default-style fallback, 100.
      TextStyleConstants.setLineSpacing(attributeSet, getIndentValue(lineSpacing.getValue()));
    } else if (isDefaultAttr) {
      TextStyleConstants.setLineSpacing(attributeSet, 100);
    }

    TextSpacing spaceBefore = pPr.getSpaceBefore();
    if (spaceBefore != null) {
      TextStyleConstants.setSpaceBefore(attributeSet, getIndentValue(spaceBefore.getValue()));
    }

    TextSpacing spaceAfter = pPr.getSpaceAfter();
    if (spaceAfter != null) {
      TextStyleConstants.setSpaceAfter(attributeSet, getIndentValue(spaceAfter.getValue()));
    }

    TextIndentLevel level = pPr.getLevel();
    if (pPr.getLevel() != null) {
      // The outline level is copied as is, with no fallback.
      TextStyleConstants.setLevel(attributeSet, level.getValue().intValue());
    }

    if (pPr.getBulletColor() != null) {
      // Follow-text turns the custom bullet color off; an explicit color turns it on and stores
      // the resolved RGB. A default style with no setting gets the flag off but no color value.
      Object obj = pPr.getBulletColor().getValue();
      if (obj instanceof BulletColorFollowText) {
        TextStyleConstants.setBulletColorUsed(attributeSet, false);
      } else if (obj instanceof BulletColor) {
        TextStyleConstants.setBulletColorUsed(attributeSet, true);
        int color = ColorResolver.resolve(((BulletColor) obj).getColor()).getRgb();
        TextStyleConstants.setBulletColor(attributeSet, color);
      }
    } else if (isDefaultAttr) {
      TextStyleConstants.setBulletColorUsed(attributeSet, false);
    }

    if (pPr.getBulletSize() != null) {
      // A percent size is divided by 1000 like other percents, so 75000 gives 75; follow-text only
      // clears the flag and keeps any stored size. A default style gets the flag off and size 100.
      Object obj = pPr.getBulletSize().getValue();
      if (obj instanceof BulletSizeFollowText) {
        TextStyleConstants.setBulletSizeUsed(attributeSet, false);
      } else if (obj instanceof BulletSizePercent) {
        TextStyleConstants.setBulletSizeUsed(attributeSet, true);
        TextStyleConstants.setBulletSize(attributeSet, ((BulletSizePercent)obj).getPercent().getValue().getValue().intValue() / 1000);
      } else if (obj instanceof BulletSizePoints) {
      }
    } else if (isDefaultAttr) {
      TextStyleConstants.setBulletSizeUsed(attributeSet, false);
      TextStyleConstants.setBulletSize(attributeSet, 100);
    }

    // Bullet faces are numbered through getFontIndex like run fonts, so an unknown face may be
    // appended to parentBinRec; there is no default-style fallback here.
    if (pPr.getBulletFont() != null) {
      Object obj = pPr.getBulletFont().getValue();
      if (obj instanceof BulletFontFollowText) {
        TextStyleConstants.setBulletFontUsed(attributeSet, false);
      } else if (obj instanceof TextFont) {
        TextStyleConstants.setBulletFontUsed(attributeSet, true);
        int fontNumber = getFontIndex(parentBinRec, ((TextFont) obj).getTypeface().getValue());
        TextStyleConstants.setBulletFont(attributeSet, fontNumber);
      }
    }

    if (pPr.getBullet() != null) {
      // The auto-number, character and picture branches each mark the bullet used; BulletNone only
      // clears that flag and leaves the other bullet attributes as they were.
      Object obj = pPr.getBullet().getValue();
      if (obj instanceof BulletNone) {
        TextStyleConstants.setBulletUsed(attributeSet, false);
      } else if (obj instanceof AutoNumberBullet) {
        TextStyleConstants.setBulletUsed(attributeSet, true);
        int autoNumType = getAutoNumberType((AutoNumberBullet) obj);

        // Numbering starts at 1 unless startAt is given.
        int startAt = 1;
        if (((AutoNumberBullet) obj).getStartAt() != null) {
          startAt = ((AutoNumberBullet) obj).getStartAt().getValue();
        }
        TextStyleConstants.setAutoNumbered(attributeSet, true);
        TextStyleConstants.setAutoNumberType(attributeSet, autoNumType);
        TextStyleConstants.setAutoNumberStart(attributeSet, startAt);
        TextStyleConstants.setPictureBullet(attributeSet, false);
      } else if (obj instanceof BulletCharacter) {
        String autoNumStr = ((BulletCharacter) obj).getCharacter();
        // Only the first char of the bullet string is stored.
        char bulletChar = autoNumStr.charAt(0);
        TextStyleConstants.setBulletChar(attributeSet, bulletChar);
        TextStyleConstants.setBulletUsed(attributeSet, true);
        TextStyleConstants.setAutoNumbered(attributeSet, false);
        TextStyleConstants.setPictureBullet(attributeSet, false);
      } else if (obj instanceof BulletPicture) {
          TextStyleConstants.setBulletUsed(attributeSet, true);
          // imageNumber stays 0 when the relationship is not an image or its stream is null, and
          // the bullet then records picture index 0.
          int imageNumber = 0;
          String relationId = ((BulletPicture) obj).getBlip().getEmbedId().getValue();
          CT_Relationships rels = parser.getCurrentRelationships();
          // The embed id is resolved against the relationships of the part the parser is reading
          // now, so this must run while that part is current.
          CT_Relationship rel = rels.getByID(relationId);
          try {
              if (rel != null) {
                  if (rel.getType().equals(PackageConstants.imageUri)) {
                      InputStream is = parser.getPackageReader().openPartStream(rels, relationId, PackageConstants.imageUri, null);
                      if (is != null) {
                          DataInputStream inputStream = new DataInputStream(is);
                          try {
                              byte[] imageData = inputStream.readAllBytes();

                              MemoryImageCache imageCach = parser.getDocument().getImageCache();

                              // The cache's current count becomes the new image's index, and the
                              // same number is stored as the bullet's picture index below.
                              imageNumber = imageCach.count();

                              // The image type is detected from the bytes themselves, not from the
                              // relationship or the part name.
                              imageCach.cacheImage(imageNumber, ImageTypeDetector
                                      .detectType(ByteSource.fromBytes(imageData)), ByteSource.fromBytes(imageData), 1);
                          } finally {
                              // Streams are closed even when reading or caching throws.
                              is.close();
                              inputStream.close();
                          }
                      }
                  }

                  // These run only when a relationship was found; with none, the bullet is used
                  // but the picture and auto-number flags keep their earlier values.
                  TextStyleConstants.setPictureBullet(attributeSet, true);
                  TextStyleConstants.setPictureBulletIndex(attributeSet, imageNumber);
                  TextStyleConstants.setAutoNumbered(attributeSet, false);
              }
          } catch (Throwable e) {
              // Failures inside the try, Errors included, are logged at debug level and swallowed,
              // and bulletUsed, set before the try, stays true.
              DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
          }
      }
    }

    if (pPr.getRightToLeft() != null) {
      // Right-to-left is copied when given, and a default style falls back to false.
      TextStyleConstants.setRightToLeft(attributeSet, pPr.getRightToLeft().booleanValue());
    } else if (isDefaultAttr) {
      TextStyleConstants.setRightToLeft(attributeSet, false);
    }
  }

  /**
   * Maps seven schemes to fixed integer codes that getAutoNumberTypeName maps back. A null or any
   * other scheme gives 0, which the name lookup turns into arabicPeriod rather than the original
   * scheme.
   */
  private static int getAutoNumberType(AutoNumberBullet autoNumber) {
    int result = 0;

    AutoNumberScheme autoNumType = autoNumber.getScheme();
    if (autoNumType != null) {
      if (autoNumType.equals(AutoNumberScheme.arabicPeriod)) {
        result = 196609;
      } else if (autoNumType.equals(AutoNumberScheme.circleNumDbPlain)) {
        result = 1179649;
      } else if (autoNumType.equals(AutoNumberScheme.romanUcPeriod)) {
        result = 458753;
      } else if (autoNumType.equals(AutoNumberScheme.alphaUcPeriod)) {
        result = 65537;
      } else if (autoNumType.equals(AutoNumberScheme.arabicParenR)) {
        result = 131073;
      } else if (autoNumType.equals(AutoNumberScheme.alphaLcPeriod)) {
        result = 1;
      } else if (autoNumType.equals(AutoNumberScheme.ea1JpnKorPeriod)) {
        result = 1769473;
      }
    }

    return result;
  }

  public static String getAutoNumberTypeName(int typeIndex) {
    // Unknown codes, 0 included, fall back to arabicPeriod; the names match the AutoNumberScheme
    // constants tested in getAutoNumberType.
    String type = "arabicPeriod";
    switch (typeIndex) {
      case 196609:
        type = "arabicPeriod";
        break;
      case 1179649:
        type = "circleNumDbPlain";
        break;
      case 458753:
        type = "romanUcPeriod";
        break;
      case 65537:
        type = "alphaUcPeriod";
        break;
      case 131073:
        type = "arabicParenR";
        break;
      case 1:
        type = "alphaLcPeriod";
        break;
      case 1769473:
        type = "ea1JpnKorPeriod";
        break;
    }

    return type;
  }

  /**
   * Percents are in thousandths of a percent, so 150000 gives 150. Points are in hundredths of a
   * point, rounded to whole points, negated and multiplied by 8: 1200 gives -96 and 1250 rounds to
   * 13 and gives -104. Any other object, null included, gives 0.
   */
  public static int getIndentValue(Object obj) {
    int value = 0;
    if (obj instanceof SpacingPercent) {
      value = ((SpacingPercent) obj).getPercent().getValue().getValue().intValue() / 1000;
    } else if (obj instanceof SpacingPoints) {
      value = -Math.round(((SpacingPoints) obj).getPoints().getValue().intValue() / 100.0F) * 8;
    }

    return value;
  }

  public static int getAlignmentIndex(TextAlignType align) {
    int alignment = 0;

    // A null alignment gives 0, the l index.
    if (align == null) {
      return alignment;
    }

    // just and justLow share 3, and dist and thaiDist share 4, so getAlignmentName maps them back
    // to just and dist only.
    if (align.equals(TextAlignType.ctr)) {
      alignment = 1;
    } else if (align.equals(TextAlignType.dist)) {
      alignment = 4;
    } else if (align.equals(TextAlignType.just)) {
      alignment = 3;
    } else if (align.equals(TextAlignType.justLow)) {
      alignment = 3;
    } else if (align.equals(TextAlignType.l)) {
      alignment = 0;
    } else if (align.equals(TextAlignType.r)) {
      alignment = 2;
    } else if (align.equals(TextAlignType.thaiDist)) {
      alignment = 4;
    }

    return alignment;
  }

  public static String getAlignmentName(int index) {
    // Indices outside 0 to 4 give l, matching the fallback of getAlignmentIndex.
    String alignment = "l";
    switch (index) {
      case 0:
        alignment = "l";
        break;
      case 1:
        alignment = "ctr";
        break;
      case 2:
        alignment = "r";
        break;
      case 3:
        alignment = "just";
        break;
      case 4:
        alignment = "dist";
    }

    return alignment;
  }

  public static int getTabAlignmentIndex(TabAlignType align) {
    // Null or unknown tab alignments give 0, the l index.
    int alignment = 0;

    if (align == null) {
      return alignment;
    }

    if (align.equals(TabAlignType.ctr)) {
      alignment = 1;
    } else if (align.equals(TabAlignType.l)) {
      alignment = 0;
    } else if (align.equals(TabAlignType.r)) {
      alignment = 2;
    } else if (align.equals(TabAlignType.dec)) {
      alignment = 3;
    }

    return alignment;
  }

  public static String getTabAlignmentName(int index) {
    // Indices outside 0 to 3 give l, so this and getTabAlignmentIndex are inverses over 0 to 3.
    String alignment = "l";
    switch (index) {
      case 0:
        alignment = "l";
        break;
      case 1:
        alignment = "ctr";
        break;
      case 2:
        alignment = "r";
        break;
      case 3:
        alignment = "dec";
    }

    return alignment;
  }

  public static Boolean parseBooleanAttribute(String paramAtt, Boolean defaultValue) {
    Boolean result;

    // Only the exact strings 1 and true count as true; any other present value, such as 0, false
    // or TRUE, gives false, and an absent attribute returns the value of defaultValue.
    if (paramAtt != null) {
      result = "1".equals(paramAtt) || "true".equals(paramAtt);
    } else {
      result = defaultValue.booleanValue();
    }

    return result;
  }
}
