package com.app.model.protocol;

/**
 * Reply of an album upload.
 */
public class AblumUploadResultP extends BaseProtocol {
}
