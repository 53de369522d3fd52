/*
 * Turns parsed hyperlink properties into CTHyperlink records, registers them on the show document
 * and stores the returned index on the current shape or on a text attribute set. buildHyperlink
 * copies the non-null properties, resolves the relationship id against the relationships of the
 * part being parsed into a target URI, and wraps any sound in a WAV record. registerHyperlink then
 * adds the target to the document and registers its sound as media, except for media links, which
 * get -1. handleAction uses the context's current shape, slide and parent container to drop a
 * non-media shape that carries a media action.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EmbeddedSound;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HyperlinkProperties;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.EmbedIdAttribute;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.RelationshipIdAttribute;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.anim.STRelationshipId;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.MediaShape;
import com.tf.showviewer.doc.drawingmodel.ModelProvider;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.text.MutableAttributeSet;
import com.tf.showviewer.text.TextStyleConstants;

import java.net.URI;
import java.net.URISyntaxException;

public final class HyperlinkHelper {

  /** 
   * private constructor. 
   */
  private HyperlinkHelper() {

  }

  /**
   * Apply hyperlink to shape. 
   * 
   * @param context the filter context
   * @param hyperlinkProperties hyperlink properties
   * @param hover hover
   */
  public static void applyHyperlinkToShape(FilterContext context, 
      HyperlinkProperties hyperlinkProperties, boolean hover) {
    // Shapes use the element name hlinkHover for hover links, while text uses hlinkMouseOver.
    String name = hover ? "hlinkHover" : "hlinkClick";
    CTHyperlink hyperlink = buildHyperlink(context, hyperlinkProperties, name);

    // Registration happens before the shape check, so the hyperlink enters the document even when
    // there is no shape model to hold its index.
    Integer index = registerHyperlink(context, hyperlink);

    ShapeProperties drawingModel = getDrawingModel(context);
    // A null model means the current shape is not an ExtendedShape, and the index is not stored
    // anywhere.
    if (drawingModel == null) {
      return;
    }
    // Hover and click indexes go to separate slots, so a shape can hold one of each.
    if (hover) {
      ((ModelProvider) drawingModel).setHoverHyperlinkIndex(index);
    } else {
      ((ModelProvider) drawingModel).setClickHyperlinkIndex(index);
    }
  }

  /**
   * Apply hyperlink to text. 
   * 
   * @param context the filter context
   * @param text text to applying the hyperlink 
   * @param hyperlinkProperties hyperlink properties
   * @param hover hover
   */
  public static void applyTextHyperlink(FilterContext context, MutableAttributeSet text, 
      HyperlinkProperties hyperlinkProperties, boolean hover) {
    // Text hover links use hlinkMouseOver, unlike the hlinkHover name used for shapes.
    String name = hover ? "hlinkMouseOver" : "hlinkClick";
    CTHyperlink hyperlink = buildHyperlink(context, hyperlinkProperties, name);

    Integer index = registerHyperlink(context, hyperlink);
    // A hover link on text is still registered, together with its sound, but only a click index is
    // stored on the text attributes.
    if (!hover) {
      TextStyleConstants.setHyperlinkIndex(text, index);
    }
  }

  /**
   * Register hyperlink. 
   * 
   * @param context the filter context
   * @param hyperlink the hyperlink
   * @return the hyperlink index
   */
  public static Integer registerHyperlink(FilterContext context, CTHyperlink hyperlink) {
    HyperlinkTarget target = new HyperlinkTarget(hyperlink);

    Integer index;
    // Media links are never added to the document; they get the -1 index and their sound is not
    // registered.
    if (target.isMediaLink()) {
      index = -1;
    } else {
      index = context.getShowDocument().addHyperlink(target);
      CTEmbeddedWAVAudioFile wavFile = hyperlink.getSound();
      if (wavFile != null) {
        // The media index is written back onto the sound record that the hyperlink holds.
        wavFile.setMediaIndex(MediaRegistry.registerMedia(context, wavFile));
      }
    }

    return index;
  }

  /**
   * Build hyperlink.
   * 
   * @param context the filter context
   * @param hyperlinkProperties hyperlink properties
   * @param name the name of hyperlink
   * 
   * @return hyperlink
   */
  private static CTHyperlink buildHyperlink(FilterContext context, 
      HyperlinkProperties hyperlinkProperties, String name) {
    CTHyperlink hyperlink = new CTHyperlink(name);

    // Each optional property is copied only when it is non-null, so unset properties keep the
    // CTHyperlink defaults.
    if (hyperlinkProperties.getAction() != null) {
      hyperlink.setAction(hyperlinkProperties.getAction());
    }
    String tooltip = hyperlinkProperties.getTooltip();
    if (tooltip != null) {
      hyperlink.setTooltip(tooltip);
    }
    String description = hyperlinkProperties.getDescription();
    if (description != null) {
      hyperlink.setDescription(description);
    }
    String targetFrame = hyperlinkProperties.getTargetFrame();
    if (targetFrame != null) {
      hyperlink.setTargetFrame(targetFrame);
    }
    Boolean history = hyperlinkProperties.getHistory();
    if (history != null) {
      hyperlink.setHistory(history);
    }
    Boolean highlightClick = hyperlinkProperties.getHighlightClick();
    if (highlightClick != null) {
      hyperlink.setHighlightClick(highlightClick);
    }
    Boolean stopPrevious = hyperlinkProperties.getStopPrevious();
    if (stopPrevious != null) {
      hyperlink.setStopPrevious(stopPrevious);
    }

    RelationshipIdAttribute relationshipId = hyperlinkProperties.getRelationshipId();
    if (relationshipId != null) {
      hyperlink.setRelationshipId(new STRelationshipId(relationshipId.getValue()));
      // This must follow setRelationshipId, because resolveRelationship reads the id back from the
      // hyperlink.
      resolveRelationship(context, hyperlink);
    }

    EmbeddedSound sound = hyperlinkProperties.getSound();
    if (sound != null) {
      // The sound is stored as an element named snd; an embed id is set only when the parsed sound
      // has one.
      CTEmbeddedWAVAudioFile wavFile = new CTEmbeddedWAVAudioFile("snd");
      wavFile.setName(sound.getName());
      wavFile.setBuiltIn(sound.getBuiltIn());
      EmbedIdAttribute embedId = sound.getEmbedId();
      if (embedId != null) {
        wavFile.setEmbedId(new STRelationshipId(embedId.getValue()));
      }
      hyperlink.setSound(wavFile);
    }

    return hyperlink;
  }

  /**
   * Resolve relationship.
   * 
   * @param context the filter context
   * @param hyperlink the hyperlink
   */
  private static void resolveRelationship(FilterContext context, CTHyperlink hyperlink) {
    STRelationshipId rId = hyperlink.getRelationshipId();
    if (rId != null) {
      // The id is looked up only in the relationships of the part now being parsed, so this must
      // run while that part is parsed.
      CT_Relationship relationship = context.getParser().getCurrentRelationships()
          .getByID(rId.getValue());

      if (relationship != null) {
        URI targetUri = null;
        URI relType = relationship.getType();

        if (PackageConstants.hyperlinkUri.equals(relType)) {
          targetUri = relationship.getTarget();
        } else if (PackageConstants.slideUri.equals(relType)) {
          try {
            String slideId = context.getShowIdFromRelId(rId.getValue());
            targetUri = new URI("presentation://slide?id=" + slideId);
          } catch (URISyntaxException e) {
            // On a syntax error the failure is only logged, and the target stays null.
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
          }
        }

        // This runs only when the relationship is found, and a null target is still written for
        // unmatched types.
        hyperlink.setTargetUri(targetUri);
      }
    }
  }

  /**
   * Get the model provider from the context of current shape.
   * 
   * @param context the filter context 
   * @return the model provider
   */
  private static ShapeProperties getDrawingModel(FilterContext context) {
    ShapeProperties drawingModel = null;

    Shape2 shape = context.getCurrentShape();
    // Shapes that are not ExtendedShape, including a null shape, yield null.
    if (shape instanceof ExtendedShape) {
      ExtendedShape extendedShape = (ExtendedShape) shape;
      drawingModel = extendedShape.getShapeProperties();
      // A ModelProvider is created lazily and stored on the shape, so later calls for the same
      // shape reuse it.
      if (drawingModel == null) {
        drawingModel = new ModelProvider();
        extendedShape.setShapeProperties(drawingModel);
      }
    }

    return drawingModel;
  }

  public static void handleAction(FilterContext context, String action) {
    // Only this exact action string does anything; any other value, including null, is ignored.
    if ("ppaction://media".equals(action)) {
      removeMediaShape(context);
    }
  }

  /**
   * Removes the current shape from the slide and its parent, unless it is a media shape.
   */
  private static void removeMediaShape(FilterContext context) {
    Shape2 shape = context.getCurrentShape();
    // Media shapes are kept; any other shape carrying the media action is removed.
    if (!(shape instanceof MediaShape)) {
      // The id is read before the shape is dropped and is given back to the context after
      // clearShape.
      long shapeId = shape.getShapeId();
      context.getCurrentSlide().getShapeList().removeShape(shape);

      // The shape is removed from the slide's shape list and also from its parent container when
      // one exists.
      ShapeContainer parent = (ShapeContainer) context.getParentContainer();
      if (parent != null) {
        parent.removeChild(shape);
      }
      context.clearShape();
      context.setShapeId(shapeId);
    }
  }

}
