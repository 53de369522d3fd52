package com.tf.showviewer.api;

import com.tf.common.api.IPresentation;
import com.tf.common.api.ISelection;
import com.tf.common.kong.Kong;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.ui.ShowViewContext;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.ActionMap;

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
        // The modes are ShowViewContext's numbers, switched as the View menu switches them.
        switch (mode) {
            case ShowViewContext.VIEW_NORMAL:
                ViewerActions.selectNormalView(application);
                break;
            case ShowViewContext.VIEW_BROWSE:
                ViewerActions.selectSlideSorter(application);
                break;
            case ShowViewContext.VIEW_OUTLINE:
                ViewerActions.showOutlineView(application);
                break;
            case ShowViewContext.VIEW_SLIDESHOW:
                ViewerActions.startSlideShow(application);
                break;
        }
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
        // The key is an action's command key (ShowActionCreater.getActionKey); the action runs as
        // its menu item runs it, when it is enabled.
        ActionMap actions = application.getInputMapManager().getActions();
        Object[] ids = actions.keys();
        for (int i = 0; i < ids.length; i++) {
            Action action = actions.get(ids[i]);
            if (key.equals(action.getValue(Action.ACTION_COMMAND_KEY)) && action.isEnabled()) {
                action.actionPerformed(new ActionEvent(application, ActionEvent.ACTION_PERFORMED, key));
            }
        }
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
