package com.alibaba.securitysdk.logging.api.processor;

/**
 * Unchecked, so it can leave TreeTranslator visit methods, which declare no checked exceptions.
 */
class TranslationException extends RuntimeException {

    /**
     * wrap origin exception to design purpose exception
     *
     * @param e origin runtime exception
     */
   TranslationException(Throwable e) {

        super(e);
    }
}
