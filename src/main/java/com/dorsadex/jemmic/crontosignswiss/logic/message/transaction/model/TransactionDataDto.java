/*
 * Immutable, serializable bundle of a styled title, an optional message type, a list of styled
 * key-value rows and a CodeToken challenge, with equality and hashing over all four fields. Only
 * the title is checked for null; the other fields may be null and are compared and hashed
 * null-safely. Only the title and the row list have getters.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import encoding.CodeToken;

public final class TransactionDataDto implements Serializable {
    private final StyledText title;
    private final Integer messageType;
    private final List<StyledKeyValue> keyValueArray;
    private final CodeToken challenge;

    public TransactionDataDto(
            StyledText title,
            Integer messageType,
            List<StyledKeyValue> keyValueArray,
            CodeToken challenge) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.messageType = messageType;
        // The list reference is stored as passed, so later changes to it by the caller show
        // through getKeyValueArray and alter equals and hashCode.
        this.keyValueArray = keyValueArray;
        this.challenge = challenge;
    }

    public final List<StyledKeyValue> getKeyValueArray() {
        return keyValueArray;
    }

    public final StyledText getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransactionDataDto) {
                TransactionDataDto transactionDataDto = (TransactionDataDto) o;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with null type,
                // list and challenge match whenever their titles match.
                if (Intrinsics.areEqual(title, transactionDataDto.title) && Intrinsics.areEqual(messageType, transactionDataDto.messageType)
                        && Intrinsics.areEqual(keyValueArray, transactionDataDto.keyValueArray)
                        && Intrinsics.areEqual(challenge, transactionDataDto.challenge)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StyledText styledText = title;
        int hashCode = (styledText != null ? styledText.hashCode() : 0) * 31;
        Integer num = messageType;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as zero; for example, title 1, type 2, null list and challenge 3 give
        // ((1*31+2)*31+0)*31+3 = 31716.
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        List<StyledKeyValue> list = keyValueArray;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        CodeToken challengeValue = challenge;
        return hashCode3 + (challengeValue != null ? challengeValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("TransactionDataDto(title=").append(title).append(", messageType=").append(messageType).append(", keyValueArray=").append(keyValueArray).append(", challenge=").append(challenge).append(")").toString();
    }
}
