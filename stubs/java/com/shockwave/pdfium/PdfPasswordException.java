/*
 * Stand-in for PdfiumAndroid's PdfPasswordException: the served pdfium fork's renderer is native code
 * that cannot load here (see the PDFView stand-in). Raised when a document needs a password.
 */
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {

    public PdfPasswordException(String message) {
        super(message);
    }
}
