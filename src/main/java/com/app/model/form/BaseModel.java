package com.app.model.form;

import java.io.Serializable;

/**
 * Base of the values handed to a screen when it is opened; serializable so it can travel in the
 * intent.
 */
public class BaseModel implements Serializable {

    /**
     * Fixed, so recompiling does not change the serialized class version.
     */
    private static final long serialVersionUID = 1L;
}
