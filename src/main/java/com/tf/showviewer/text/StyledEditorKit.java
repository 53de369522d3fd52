package com.tf.showviewer.text;

import javax.swing.Action;
import javax.swing.event.EventListenerList;

import com.tf.showviewer.text.view.ViewFactory;

/**
 * Editor kit for styled documents that owns one input attribute set and one property handler per
 * instance.
 */
public class StyledEditorKit extends BaseEditorKit {

    public static String UPDATE_INPUT_ATTRIBUTE = "UPDATEINPUTATTRIBUTE";
    /**
     * A single view factory is shared by every kit and every clone.
     */
    private static final ViewFactory viewFactory = new DefaultViewFactory();

    TextRange rootElement;

    TextRange leafElement;
    MutableAttributeSet inputAttributes;
    private EditorPropertyHandler handler;
    
    /** the list of event listeners for this component.
     */
    protected EventListenerList listenerList = new EventListenerList();

    private static final Action[] EMPTY_ACTIONS = new Action[0];

    /**
     * Construct an editor kit with its property handler and input attributes.
     */
    public StyledEditorKit() {
        initHandler();
        initInputAttributes();
    }

    /**
     * Returns the input attributes after clearing the font and style entries
     * and resetting the alignment.
     */
    @Override
    public MutableAttributeSet getInputAttributes() {
        //기본 텍스트 속성(Input Attributes) 설정
        inputAttributes.removeAttribute(TextStyleConstants.LATIN_FONT);
        inputAttributes.removeAttribute(TextStyleConstants.FONT_SIZE);
        inputAttributes.removeAttribute(TextStyleConstants.FOREGROUND);
        inputAttributes.removeAttribute(TextStyleConstants.UNDERLINE);
        inputAttributes.removeAttribute(TextStyleConstants.ITALIC);
        inputAttributes.removeAttribute(TextStyleConstants.BOLD);
        
        inputAttributes.addAttribute(TextStyleConstants.ALIGNMENT, Integer.valueOf(0));
        // The same mutable set is returned on every call and is changed in place, so callers share
        // it.
        return inputAttributes;
    }

    /**
     * Gets the root element held by this kit.
     */
    public TextRange getRootElement() {
        return rootElement;
    }

    /**
     * Fetches the command list for the editor.  This is
     * the list of commands supported by the plugged-in UI
     * augmented by the collection of commands that the
     * editor itself supports.  These are useful for binding
     * to events, such as a key event.
     *
     * @return the command list
     */
    @Override
    public Action[] getActions() {
        return TextAction.augmentList(super.getActions(), EMPTY_ACTIONS);
    }

    /**
     * Create a default document to model text.
     * Any call to createDefaultDocument returns a new document object, even on the same editor kit instance.
     */
    @Override
    public Document2 createDocument() {
        return new StyledTextDocument();
    }

    /**
     * Installs the kit's property handler on the component.
     */
    @Override
    public void install(EditableTextComponent c) {
        // The handler is registered both as the handler and as a property listener; uninstall
        // removes both.
        c.setHandler(handler);
        c.addPropertyChangeListener(handler);        
    }

    /**
     * Removes the property handler from the component and clears the cached elements.
     */
    @Override
    public void uninstall(EditableTextComponent c) {
        c.clearHandler(handler);
        c.removePropertyChangeListener(handler);
        // Cached elements are dropped so they do not outlive the component.
        rootElement = null;
        leafElement = null;
    }

    /**
     * Fetch a factory that is suitable for producing views of any models that are produced by the kit.
     */
    @Override
    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    /**
     * Clone this object with a fresh handler and fresh input attributes.
     */
    @Override
    public Object clone() {
        StyledEditorKit kit = (StyledEditorKit) super.clone();
        kit.leafElement = null;
        kit.rootElement = null;
        // Handler and input attributes are recreated so the clone does not share them with this
        // kit.
        kit.initHandler();
        kit.initInputAttributes();

        return kit;
    }

    private void initInputAttributes() {
        inputAttributes = new InputAttributeSet(this);
    }

    private void initHandler() {
        handler = new EditorPropertyHandler(this);
    }

    protected void insertElementTag(TextRange root, MutableAttributeSet attr) {
        // The set is cleared, takes the root's attributes and then drops the element-name keys.
        attr.removeAttributeSet(attr);
        attr.addAttributes(root.getAttributes());
        attr.removeAttribute("$ename");
        attr.removeAttribute(TextStyleConstants.ELEMENT_NAME);
    }

    /**
     * Removes the undo mark from the input attributes when they carry an index
     * and the caret is at an element start, at the end of the document, or
     * before an element without an index.
     */
    public void applyInsertAttributes(StyledTextDocument doc, int caret) {
        // This call first clears the font entries and resets alignment.
        MutableAttributeSet inputAttrs = getInputAttributes();
        int fi = TextStyleConstants.getHyperlinkIndex(inputAttrs);
        // Nothing changes when the input attributes carry no index.
        if (fi != -1) {
            boolean useParAttr = false;
            // Caret at the start of its element.
            if (caret == doc.getElement(caret).getStartOffset()) {
                useParAttr = true;
            } else if ((caret + 1) < doc.getLength()) {
                TextRange elem = doc.getParagraphElement(caret + 1);
                if (TextStyleConstants.getHyperlinkIndex(elem.getAttributes()) == -1) {
                    useParAttr = true;
                }
            } else {
                useParAttr = true;
            }
            if (useParAttr) {
                inputAttrs.removeAttribute(TextStyleConstants.UNDO_MARK);
            }
        }
    }       
}
