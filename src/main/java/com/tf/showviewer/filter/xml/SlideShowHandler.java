/*
 * Builds each slide as its element ends and links its shapes to the slide's SlideRef, sharing
 * state with other handlers through the FilterContext. On start, the slide is added to the show
 * document with the layout of the SlideRef picked by the slide layout relationship; a theme
 * override relationship then replaces that layout and stops the slide from following its master.
 * On end, each assigned shape is linked to a matching or newly created shape, the slide is
 * finished, event 3 is fired and the slide is ended. A notes slide relationship then installs a
 * new Slide and copies its first shape's text into the notes of the slide just built. Inside
 * custShowLst, start only appends r:id to the context's list that CustomShowHandler2 reads.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.Shape2;
import com.tf.drawing.GraphicShape;
import com.tf.drawing.IShapeList;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.ModelProvider;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextStyleUtils;
import com.tf.showviewer.util.ShapeFactory;
import com.tf.showviewer.util.ShapeUtils;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Runs in two modes. Inside a custShowLst element it only collects r:id values.
 * Otherwise it builds the slide and registers it.
 */
class SlideShowHandler extends BaseTagHandler {

    SlideShowHandler(FilterContext context) {
        super(context, new String[]{});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {
        // The mode is re-checked from the content parser's ancestors on every start and end, not
        // kept in a field.
        if (isInCustomShowList()) {
            readCustomShowRelId(qName, attributes);
        } else {
            readShowAttributes(qName, attributes);

            // Runs after readShowAttributes so this URI replaces the layout URI copied from the
            // SlideRef there.
            URI uri = getParser().resolveRelationshipUriByType(
                            PackageConstants.themeOverrideUri,
                            PackageConstants.themeOverrideContentType);
            if (uri != null) {
                getContext().getCurrentSlide().setLayoutUri(uri);
                // Undoes the markUsed call for the same part made in readShowAttributes.
                getContext().getDocHandler().markUnused(
                                PackageConstants.themeOverrideUri,
                                PackageConstants.themeOverrideContentType);

                getContext().getCurrentSlide().setFollowMaster(false);
            }
        }
    }

    @Override
    public void onEndElement(String qName) throws SAXException {
        if (isInCustomShowList()) {
            finishNoop(qName);
        } else {
            getContext().resetSlide();

            // Held before the notes branch installs a new current Slide, so the note text lands on
            // this slide and not on the notes slide.
            Slide slide = getContext().getCurrentSlide();

            // Ends this slide itself, before any notes slide is started.
            resolveCustomShowShapes(qName);

            URI uri = getParser().resolveRelationshipUriByType(
                            PackageConstants.notesSlideUri,
                            PackageConstants.notesSlideContentType);
            if (uri != null) {
                getContext().setSlide(new Slide(getContext().getShowDocument()));

                getContext().getDocHandler().markUsed(
                                PackageConstants.notesSlideUri,
                                PackageConstants.notesSlideContentType);

                // read a note
                Shape2 shape = ShapeUtils.findFirstShapeIn(getContext().getCurrentSlide(), 2);
                if (shape != null) {
                    StyledTextDocument styledDoc = TextStyleUtils.getStyledDocument(shape);
                    // Reads from offset 0 through getLength, the whole styled document.
                    String text = TextStyleUtils.getText(
                                    (Document2) styledDoc, 0, styledDoc.getLength());

                    slide.getNotes().setText(text);
                }

                // Ends the notes slide that setSlide installed above.
                getContext().endSlide();
            }
        }
    }

    private void readShowAttributes(String qName, Attributes attributes)
                    throws SAXException {
        getContext().setSlideState(0);

        URI uri = getParser().resolveRelationshipUriByType(PackageConstants.slideLayoutUri,
                        PackageConstants.slideLayoutContentType);
        // The layout relationship URI decides which SlideRef supplies the layout.
        int index = getContext().resolveSlideIndex(uri);
        SlideRef slideRef = getContext().getShowDocument().getSlideRef(index);

        Slide slide = getContext().getCurrentSlide();
        slide.setLayoutUri(slideRef.getLayout());
        // The slide is added to the document at start, before its shapes are read.
        getContext().getShowDocument().addSlide(slide);

        getContext().getDocHandler().markUsed(
                        PackageConstants.presentationUri,
                        PackageConstants.presentationContentType);
        getContext().getDocHandler().markUsed(
                        PackageConstants.themeOverrideUri,
                        PackageConstants.themeOverrideContentType);

        String attr = attributes.getValue("showMasterSp");
        // Only the exact value "0" hides master shapes.
        if (attr != null && attr.equals("0")) {
            getContext().getCurrentSlide().setShowMasterShapes(false);
        }

        attr = attributes.getValue("show");
        // Only "0" or "false" hides the slide. A missing attribute, "1", "true" or any other value
        // keeps it visible.
        boolean visible = ("0".equals(attr) || "false".equals(attr)) ? false : true;
        slide.setVisible(visible);
    }

    private void readCustomShowRelId(String qName, Attributes attributes)
                    throws SAXException {
        // A missing r:id adds null to the list as is, and CustomShowHandler2 later maps each entry
        // through getShowIdFromRelId.
        String relId = attributes.getValue("r:id");
        getContext().getCustomShowRelIds().add(relId);
    }

    /**
     * For each assigned shape on the current slide, links the shape found by
     * ShapeUtils.findShapeLike in the SlideRef, or else a new ExtendedShape whose styled document
     * is applied to the slide's shape. It then finishes the slide, fires event 3 and calls
     * endSlide.
     */
    private void resolveCustomShowShapes(String qName) throws SAXException {
        Slide slide = getContext().getCurrentSlide();
        SlideRef slideRef = getContext().getShowDocument().getSlideRef(slide);

        IShapeList list = slide.getShapeList();
        // getShapeCount is read again on every pass.
        for (int i = 0; i < list.getShapeCount(); i++) {
            Shape2 shape = list.getShape(i);
            if (ShapeUtils.isAssigned(shape)) {
                Shape2 matched = ShapeUtils.findShapeLike(slideRef, shape);
                if (matched != null) {
                    shape.setLinkedShape(matched);
                } else {
                    // An unmatched shape's model order is forced to -3 before a replacement is
                    // created from its model kind and level.
                    if (ShapeUtils.getModelOrder(shape) != -3) {
                        ShapeUtils.setModelOrder(shape, -3);
                    }

                    int kind = ShapeUtils.getModelKind(shape);
                    ExtendedShape extShape = ShapeFactory.createShape(
                                    slideRef.getShapeModelSource().getModels(slideRef), kind,
                                    ShapeUtils.getModelLevel(shape));

                    shape.setLinkedShape(extShape);
                    // Applies the new shape's styled document to the slide's own shape.
                    TextStyleUtils.applyStyledDocument(shape, TextStyleUtils.getStyledDocument(extShape));
                }

                // Shapes other than type 75, Beltran and GraphicShape take a matched shape's type,
                // e.g. matched type 5 sets type 5. A matched type of 1 and unmatched shapes keep
                // their own type, and these shapes skip the second-group step below.
                if (shape.getShapeType() != 75
                                && !(shape instanceof Beltran)
                                && !(shape instanceof GraphicShape)) {
                    if (matched != null) {
                        if (matched.getShapeType() == 1) {
                            continue;
                        }

                        shape.setShapeType(matched.getShapeType());
                    }

                    continue;
                }

                // Only type 75, Beltran and GraphicShape shapes get here. Inside the second group
                // their shape model is cleared, and type 75 also gets Shape2.EMPTY.
                if (ShapeUtils.isInSecondGroup(shape)) {
                    ((ModelProvider) shape.getShapeProperties()).setModel((ShapeModel) null);

                    if (shape.getShapeType() == 75) {
                        shape.setLinkedShape(Shape2.EMPTY);
                    }
                }
            }
        }

        getContext().getCurrentSlide().finishParsing();
        // The event index is the slide count minus one, e.g. 4 counted slides give 3. It is fired
        // before endSlide.
        getParser().fireEvent(3, getContext().getCurrentSlide(),
                        getContext().getSlideCount() - 1);

        getContext().endSlide();
    }

    private void finishNoop(String qName) throws SAXException {
    }

    private boolean isInCustomShowList() {
        return getParser().getContentParser().hasAncestor("custShowLst");
    }
}
