package com.tf.showviewer.ui;

import com.tf.common.control.TFComboBox;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.i18n.LocaleManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.FitableDocumentView;
import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * default와 page list에 따라 zoom combobox를 설정한다.
 */
public class SVSZoomComboBox extends TFComboBox {

    /**
     * show application
     */
    protected IShowApplication showApplication;

    /**
     * These larger factors are listed only in normal view.
     */
    public static String[] aZoom = { "400", "300", "200", "150" };

    /**
     * These factors are listed in every mode. The lowest and highest values, 25 and 100, match the
     * limits set for preview, notes and outline modes.
     */
    public static String[] bZoom = { "100", "75", "66", "50", "33", "25" };

    /**
     * This localized label is matched with equals() against the selected item to detect the fit
     * choice.
     */
    public static String FIT = ShowResourceManager.getString("IDS_ETC_ZOOM_FITRADIO"); //$NON-NLS-1$

    /** 확대 축소 최소 배율 */
    protected int MIN_FACTOR = 10;

    /** 확대 축소 최대 배율 */
    protected int MAX_FACTOR = 400;

    protected ZoomComboListener comboListener;

    /**
     * constructor
     * 
     * @param showApplication
     *            show application
     */
    public SVSZoomComboBox(IShowApplication showApplication) {
        this.showApplication = showApplication;
        setEditable(true);
        setFocusable(true);
        // 11 rows equal 4 + 6 + 1 items, so the full default list shows without scrolling.
        setMaximumRowCount(11);
        setDefaultZoomItems();
        initListener();
    }

    /**
     * Listener 등록
     */
    protected void initListener() {
        getEditor().getEditorComponent().addMouseListener(
                showApplication.getUIContainerManager());

        //add listener
        addActionListener(comboListener = new ZoomComboListener(this));
        addItemListener(comboListener);

        if (ClipboardUtil.isAvailable()) {
            getEditor().getEditorComponent().addKeyListener(new ZoomKeyListener(this));
        }
        addPopupMenuListener(new ZoomPopupListener(this));

        initFocusListener();
    }

    protected void initFocusListener() {
        getEditor().getEditorComponent().addFocusListener(new ZoomFocusListener(this));
    }

    public boolean isFocusTraversable() {
        return false;
    }

    public boolean isFocusable() {
        return true;
    }

    private void setDefaultZoomItems() {
        for (int i = 0; i < aZoom.length; i++) {
            // The Turkish locale puts the percent sign first, as in "%150", instead of "150%".
            if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
                addItem("%" + aZoom[i]);
            } else {
                addItem(aZoom[i] + "%");
            }
        }

        for (int i = 0; i < bZoom.length; i++) {
            if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
                addItem("%" + bZoom[i]);
            } else {
                addItem(bZoom[i] + "%");
            }
        }

        addItem(FIT);

        // Nothing is selected at first, so no zoom is applied just by building the list.
        setSelectedIndex(-1);
    }

    /**
     * 현재 DocumentView에 맞는 zoom list로 다시 구성한다.
     * Preview, Notes, Outline 모드이면 page list만 보여짐 - MIN_FACTOR : 25 / MAX_FACTOR : 100
     * 그 외에는 default와 page list 모두 보여짐 - MIN_FACTOR : 10 / MAX_FACTOR : 400
     */
    public void revalidateZoomItems() {

        // The listeners are detached so that removeAllItems and addItem cannot fire zoom changes
        // while the list is rebuilt.
        setEditable(false);
        removeActionListener(comboListener);
        removeItemListener(comboListener);
        removeAllItems();

        // This is read before the rebuild so the current zoom can be shown again afterwards.
        int zoomFactor = getCurrentDocumentView().getUserZoomFactor();

        // preview, notes, outline 모드일 때에만 page list 만을 지원한다.
        if (getCurrentDocumentView().isPreviewMode() || getCurrentDocumentView().isNotesMode() ||
                getCurrentDocumentView().isOutlineMode()) {

            for (int i = 0; i < bZoom.length; i++) {
            	if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
            		addItem("%" + bZoom[i]);
            	} else {
            		addItem(bZoom[i] + "%");
            	}
            }
            MIN_FACTOR = 25;
            MAX_FACTOR = 100;
        } else {
            // page normal view 에서는 default와 page list 모두 표시한다
        	for (int i = 0; i < aZoom.length; i++) {
        		if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
        			addItem("%" + aZoom[i]);
        		} else {
        			addItem(aZoom[i] + "%");
        		}
            }
            
            for (int i = 0; i < bZoom.length; i++) {
            	if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
            		addItem("%" + bZoom[i]);
            	} else {
            		addItem(bZoom[i] + "%");
            	}
            }
            addItem(FIT);
            MIN_FACTOR = 10;
            MAX_FACTOR = 400;
        }

        setSelectedIndex(-1);

        // Deferred so the text is written after the events queued by the rebuild are processed.
        setZoomTextLater(zoomFactor);

        //add listener

        setEditable(true);
        addActionListener(comboListener);
        addItemListener(comboListener);
    }

    /** zoom text를 이벤트 큐에서 나중에 변경해 줌 */
    private void setZoomTextLater(int zoomFactor) {
        SwingUtilities.invokeLater(new ZoomTextUpdater(this, zoomFactor));
    }

    /**
     * JTextField의 값 변경
     * 
     * @param zoomFactor
     *            값
     */
    public void setZoomText(int zoomFactor) {
        // Only the active view's zoom is shown. While the view field points to another view,
        // nothing is written here.
        if (getCurrentDocumentView() != showApplication.getIBasePane().getCurrentView()) {
            return;
        }
        // Zero or negative factors leave the text unchanged.
        if (zoomFactor <= 0) {
            return;
        }

        if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
            ((JTextField) getEditor().getEditorComponent()).setText("%" + String.valueOf(zoomFactor));
        }
        else {
            ((JTextField) getEditor().getEditorComponent()).setText(String.valueOf(zoomFactor) + "%");
        }
    }

    /**
     * 특정 값이 zoom factor로 변경 가능한지 검사.
     * 
     * @param strZoom
     *            입력값
     * @return int 변경할 zoom factor 변경이 불가능한 경우 -1을 반환
     */
    private int getCheckedFactor(String strZoom) {
        // The input is clamped to MIN_FACTOR..MAX_FACTOR. For example, "150%" gives 150, "5" gives
        // 10 in normal view, "300%" in preview mode gives 100, and "abc" gives -1. A leading
        // percent sign, as in "%150", is also accepted and gives 150.
        int checkedZoom = -1;
        if (strZoom.endsWith("%")) {

            try {
                checkedZoom = Integer.parseInt(strZoom.substring(0, strZoom.length() - 1));

                if (checkedZoom < MIN_FACTOR) {
                    checkedZoom = MIN_FACTOR;
                }

                if (checkedZoom > MAX_FACTOR) {
                    checkedZoom = MAX_FACTOR;
                }
            } catch (Exception e) {
                checkedZoom = -1;
            }
        } else {
            try {
                checkedZoom = Integer.parseInt(strZoom.startsWith("%") ? strZoom.substring(1) : strZoom);

                if (checkedZoom < MIN_FACTOR) {
                    checkedZoom = MIN_FACTOR;
                }

                if (checkedZoom > MAX_FACTOR) {
                    checkedZoom = MAX_FACTOR;
                }
            } catch (Exception e) {
                checkedZoom = -1;
            }
        }
        return checkedZoom;
    }

    /**
     * When this is set, it replaces the active view as the target of every zoom call.
     */
    AbstractZoomView view;

    /**
     * fit ratio를 적용한다
     */
    public void setZoomToFitAtDocumentView(AbstractZoomView view) {
        // Views without a page zoom list are left unchanged.
        if (view.usesPageZoomList()) {
            this.view = view;
            setZoomFactor(((FitableDocumentView) view).getFitZoomFactor(), true);
            setZoomText(view.getUserZoomFactor());
            // Cleared so later calls go back to the active view.
            this.view = null;
        }
    }

    /**
     * set zoom factor.
     */
    private void zoomChange(int zoomFactor) {
        // Notes mode changes the slide zoom and requires a SlideDocumentView.
        if (getCurrentDocumentView().isNotesMode()) {
            ((SlideDocumentView) getCurrentDocumentView()).setSlideZoomFactor(zoomFactor);
        }
        else
            getCurrentDocumentView().setZoomFactor(zoomFactor);
    }

    /**
     * zoom factor와 Fit 상태를 설정한다.
     * 
     * @param zoomFactor
     *            설정할 zoom factor
     * @param isfit
     *            Fit 상태
     */
    public void setZoomFactor(int zoomFactor, boolean isfit) {
        // The fit state is set before the zoom so the view knows whether the new factor comes from
        // fitting.
        setFitState(isfit);
        setZoomText(zoomFactor);
        zoomChange(zoomFactor);
    }

    /**
     * 현재 DocumentView로 포커스를 돌려준다.
     */
    protected void returnFocus() {
        if (getCurrentDocumentView() != null) {
            // 포커스를 갖을 수 있는 자기 화면한테 포커스 돌리기.
            getCurrentDocumentView().requestFocus();
        }
    }

    /**
     * Fit 상태 설정
     * 
     * @param fitState
     *            설정값
     */
    private void setFitState(boolean fitState) {
        // page list zoom 인 경우
        if (getCurrentDocumentView().usesPageZoomList()) {
            ((FitableDocumentView) getCurrentDocumentView()).setFitEnabled(fitState);
        }
    }

    /**
     * @param isEnable a new value for enabling.
     * @see javax.swing.JComponent#setEnabled(boolean)
     */
    public void setEnabled(boolean isEnable) {
        // Skips the call when the state is unchanged.
        if (isEnable != isEnabled()) {
            super.setEnabled(isEnable);
        }
    }

    public void clean() {
        // After this, any call that needs the active view throws NullPointerException, because
        // showApplication is null.
        ui.uninstallUI(this);
        showApplication = null;
    }

    boolean isArrowKeyPressed;

    /**
     * 위/아래 화살표 키를 누르는 동안에는 item listener를 제거했다가 다시 붙인다.
     */
    protected boolean processKeyBinding(KeyStroke ks, final KeyEvent e, int condition,
            boolean pressed) {

        // While the arrow keys move through the list, item events are blocked so each step does
        // not apply a zoom. The flag lets zoomEdited still apply a value that matches a list item.
        if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
            if (pressed) {
                // 아이템 선택시 리스너가 작동하지 않도록
                removeItemListener(comboListener);
                isArrowKeyPressed = true;
                boolean bRet = super.processKeyBinding(ks, e, condition, pressed);
                addItemListener(comboListener);
                return bRet;
            }
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape is only logged; it is then handled normally.
            DebugLog.debug(DebugCategory.SHOW, "ESCAPE");
        }

        return super.processKeyBinding(ks, e, condition, pressed);
    }

    /**
     * JComboBox의 텍스트필드에서 키보드로 입력이 변경된후 처리 함수
     * 
     * @param combo
     *            콤보 박스
     * @param textField
     *            텍스트 필드
     */
    void zoomEdited(JComboBox combo, javax.swing.JTextField textField) {
        if (!textField.hasFocus()) {
            // 텍스트 필드에 포커스가 없으면 처리하지 않는다.
            return;
        }
        boolean isEqual = false;
        // On an editable combo this is the typed text, not necessarily a list item.
        String strText = combo.getSelectedItem().toString();

        // 선택된 텍스트가 아이템 목록에 있는지 비교
        int nCount = combo.getItemCount();
        for (int i = 0; i < nCount; i++) {
            String strCompare = combo.getItemAt(i).toString();
            if (strText.equals(strCompare)) {
                isEqual = true;
                break;
            }
        }

        // Text equal to a list item is handled here only after arrow-key movement.
        if (isEqual == false || (isEqual && isArrowKeyPressed)) {
            int nZoom = getCurrentDocumentView().getUserZoomFactor();
            int nCheckedZoom = getCheckedFactor(strText);

            if (strText.equals(FIT)) {
                setFitState(true);

                if (getCurrentDocumentView().usesPageZoomList()) {
                    nCheckedZoom = ((FitableDocumentView) getCurrentDocumentView()).getFitZoomFactor();
                }

                // Nothing changes, so only the current zoom text is shown again.
                if (nCheckedZoom == -1 || nCheckedZoom == nZoom) {
                    setZoomTextLater(nZoom);

                    returnFocus();
                    return;
                } else {
                    combo.setSelectedIndex(-1); // UnSelect를 해줘야한다

                    setZoomTextLater(nCheckedZoom);

                    zoomChange(nCheckedZoom);
                }
            } else if (nCheckedZoom == -1) {
                // Invalid input is replaced right away by the current zoom.
                setZoomText(nZoom);
            } else {
                setFitState(false);

                setZoomTextLater(nCheckedZoom);

                zoomChange(nCheckedZoom);
            }
            returnFocus();
            // The flag is cleared only once an edit has been handled.
            isArrowKeyPressed =false;            
        }

    }

    /**
     * JComboBox에서 아이템이 선택된 후의 처리 함수
     * 
     * @param combo
     *            콤보 박스
     * @param textField
     *            텍스트 필드
     */
    void zoomSelected(JComboBox combo, javax.swing.JTextField textField) {
        if (combo.getSelectedIndex() == -1) {
            // 선택된 아이템이 없으면 처리하지 않는다.
            return;
        }
        int nZoom = getCurrentDocumentView().getUserZoomFactor();

        if (combo.getSelectedItem().toString().equals(FIT)) {

            // It stays -1 for views without a page zoom list. Only the text is then restored.
            int nFitZoom = -1;
            setFitState(true);

            if (getCurrentDocumentView().usesPageZoomList()) {
                nFitZoom = ((FitableDocumentView) getCurrentDocumentView()).getFitZoomFactor();
            }

            if (nFitZoom == -1 || nFitZoom == nZoom) {
                setZoomTextLater(nZoom);

                returnFocus();
                return;
            } else {
                combo.setSelectedIndex(-1); // UnSelect를 해줘야한다
                setZoomTextLater(nFitZoom);
                zoomChange(nFitZoom);
            }
        } else {
            // 텍스트 필드의 값을 읽어서 처리
            int nDocumentZoom = 0;
            
            if ( LocaleManager.getLocale().toString().equals("tr_TR") ) {
                // "%150" parses from after the sign, and "150%" parses up to it; both give 150.
                nDocumentZoom = Integer.parseInt(textField.getText().substring(textField.getText().indexOf('%')+1,textField.getText().length()));
            }
            else
                nDocumentZoom = Integer.parseInt(textField.getText().substring(0,
                        textField.getText().indexOf('%')));
            setFitState(false);
            zoomChange(nDocumentZoom);
        }

        returnFocus();
    }

    /**
     * @return Returns the currentDocumentView.
     */
    public AbstractZoomView getCurrentDocumentView() {
        // A set view field takes precedence over the active document view.
        if ( view == null )
            return showApplication.getIBasePane().getCurrentView();
        return view;
    }
}
