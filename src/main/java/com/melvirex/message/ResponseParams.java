package com.melvirex.message;

/**
 * The parsed form of a message's response parameters (a JSON object).
 */
public class ResponseParams {
}
