/*
 * Serializable transaction content: a styled title, an optional message type, an optional
 * key-value list and an optional challenge token. equals compares every field null-safely, and the
 * hash counts each null field as 0. Two instances with equal contents, including the same absent
 * fields, therefore match in both equals and hashCode.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import encoding.CodeToken;

public final class TransactionData implements Serializable {
    public final StyledText title;
    public final Integer messageType;
    public final List keyValueArray;
    public final CodeToken challenge;

    public TransactionData(StyledText title, Integer messageType, List keyValueArray, CodeToken codeToken) {
        this.title = title;
        this.messageType = messageType;
        this.keyValueArray = keyValueArray;
        this.challenge = codeToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionData)) {
            return false;
        }
        TransactionData transactionDataDto = (TransactionData) o;
        if (!Intrinsics.areEqual(this.title, transactionDataDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, transactionDataDto.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyValueArray, transactionDataDto.keyValueArray)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenge, transactionDataDto.challenge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, so hashing needs a non-null title. The other three
        // fields may be null.
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.messageType;
        // Each step adds the next field's hash, or 0 for null, then multiplies by 31. A title hash
        // of 1 and type 7 with no list give (31+7)*31 = 1178, then 1178*31 = 36518 with no
        // challenge added.
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        List list = this.keyValueArray;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        CodeToken codeToken = this.challenge;
        int challengeHash = 0;
        if (codeToken != null) {
            challengeHash = codeToken.hashCode();
        }
        return hashCode3 + challengeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TransactionDataDto(title=");
        sb2.append(this.title);
        sb2.append(", messageType=");
        sb2.append(this.messageType);
        sb2.append(", keyValueArray=");
        sb2.append(this.keyValueArray);
        sb2.append(", challenge=");
        sb2.append(this.challenge);
        sb2.append(")");
        return sb2.toString();
    }
}
