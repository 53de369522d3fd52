package com.tf.showviewer.api;

import com.tf.common.api.IPresentation;
import com.tf.common.api.ISelection;
import com.tf.common.kong.Kong;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.doc.Slide;

import java.io.IOException;
import java.util.Properties;

/**
 * <p>
 * Show 문서를 표현하기 위한 IPresentation 객체
 * </p>
 */
public class ShowPresentation implements IPresentation {

    /** application */
    protected IShowApplication application;

    /** 문서의 수정여부 */
    protected boolean modified = false;

    /**
     * constructor
     * @param showApp show application
     */
    public ShowPresentation(IShowApplication showApp) {
        this.application = showApp;
    }

    /**
     * @see com.tf.common.api.IPresentation#close(int)
     */
    public void close(int closeType) throws IOException {
        // The cast requires the application to also be a Kong, or it throws ClassCastException;
        // closeType is ignored.
        Kong kong = (Kong) application;
        kong.getKongWindow().requestClose();
    }

    /**
     * @see com.tf.common.api.IPresentation#save(int)
     */
    public void save(int saveMode) throws IOException {
        // do nothing
    }

    /**
     * @see com.tf.common.api.IPresentation#isEditable()
     */
    public boolean isEditable() {
        // Read-only viewer: saving, slide insertion and removal all do nothing.
        return false;
    }

    /**
     * @see com.tf.common.api.IPresentation#setViewMode(int)
     */
    public void setViewMode(int mode) {
        
    }

    /**
     * @see com.tf.common.api.IPresentation#isProtected()
     */
    public boolean isProtected() {
        return false;
    }

    /**
     * @see com.tf.common.api.IPresentation#setSpreadMethod(int)
     */
    public void setSpreadMethod(int spreadMethod) {
        
    }

    /**
     * @see com.tf.common.api.IPresentation#saveAs(java.lang.String, int)
     */
    public void saveAs(String fileName, int opt) throws IOException {
        
    }

    /**
     * @see com.tf.common.api.IPresentation#print()
     */
    public void print() throws IOException {
        ViewerActions.print(application);
    }

    /**
     * @see com.tf.common.api.IPresentation#performAction(java.lang.String)
     */
    public void performAction(String key) {
    }

    /**
     * @see com.tf.common.api.IPresentation#activate()
     */
    public void activate() {
        // do nothing
    }

    /**
     * @see com.tf.common.api.IPresentation#deactivate()
     */
    public void deactivate() {
        // Do nothing
    }

    /**
     * @see com.tf.common.api.IPresentation#refresh()
     */
    public void refresh() {
        // Do nothing
    }

    /**
     * @see com.tf.common.api.IPresentation#isModified()
     */
    public boolean isModified() {
        // Nothing here sets modified, so this stays false unless a subclass changes it.
        return this.modified;
    }

    /**
     * @see com.tf.common.api.IPresentation#setToolBarVisible(boolean)
     */
    public void setToolBarVisible(boolean show) {
    }

    /**
     * @see com.tf.common.api.IPresentation#getProperties()
     */
    public Properties getProperties() {
        // Properties live on the application, so setProperties acts on it directly.
        return application.getProperties();
    }

    /**
     * @see com.tf.common.api.IPresentation#setProperties(Properties)
     */
    public void setProperties(Properties properties) {
        application.setProperties(properties);
    }

    /**
     * @see com.tf.common.api.IPresentation#getSelection()
     */
    public ISelection getSelection() {
        // No stored selection is kept; getCurrentSelection gives the slide currently shown.
        return null;
    }

    /**
     * @see com.tf.common.api.IPresentation#getCurrentSelection()
     */
    public ISelection getCurrentSelection() {
        // Each call wraps the current slide in a new PresentationSelection, so two results are
        // never the same object.
        return wrapDocument(application.getIBasePane().getEditor().getCurrentSlide());
    }

    /**
     * 슬라이드를 ISelection으로 감싼다.
     * @param doc 슬라이드
     * @return 슬라이드를 감싼 ISelection
     */
    private ISelection wrapDocument(Slide doc) {
        return new PresentationSelection(doc);
    }
    
    /**
     * @see com.tf.common.api.IPresentation#getSlideCount()
     */
    public int getSlideCount() {
        // The count comes from the document, not from the view.
        return application.getShowDocument().getSlideCount();
    }

    /**
     * @see com.tf.common.api.IPresentation#insertSlide(int, int)
     */
    public boolean insertSlide(int index, int insertType) {
      
        // Do nothing
        return false;
    }

    /**
     * @see com.tf.common.api.IPresentation#removeSlide(int)
     */
    public void removeSlide(int arg) {
        // Do nothing
    }

    /**
     * @see com.tf.common.api.IPresentation#getSlideSelection(int)
     */
    public ISelection getSlideSelection(int arg) {
        // The valid index range is whatever getSlide on the document accepts; there is no bounds
        // check here.
        return wrapDocument(application.getShowDocument().getSlide(arg));
    }

    /**
     * @see com.tf.common.api.IPresentation#activateSlide(int)
     */
    public void activateSlide(int arg) {
        // Uses the same index as getSlideSelection; only the view's current slide changes.
        Slide slide = application.getShowDocument().getSlide(arg);
        application.getIBasePane().getEventHandler().setSelection(slide);
    }

    /**
     * @see com.tf.common.api.IPresentation#slideShow()
     */
    public void slideShow() {
        // Starts the show the same way as the slide show menu actions.
        ViewerActions.startSlideShow(application);        
    }    
}
