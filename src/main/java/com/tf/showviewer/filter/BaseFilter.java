package com.tf.showviewer.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the format filters. Holds the listeners that are told of the reading progress.
 */
public class BaseFilter {

    /**
     * The {@link com.tf.showviewer.filter.event.ShowViewListener}s told of the reading progress.
     */
    protected List filterOptions = new ArrayList();
}
