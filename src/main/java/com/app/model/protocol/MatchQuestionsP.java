package com.app.model.protocol;

/**
 * The questionnaire categories.
 */
public class MatchQuestionsP extends BaseProtocol {
}
