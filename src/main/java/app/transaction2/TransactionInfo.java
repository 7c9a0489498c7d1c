/*
 * Serializable model of a transaction awaiting confirmation: a styled message, its key/value rows
 * and a signature string. It classifies the transaction by searching the message text, ignoring
 * case, for keyword lists in several languages. It finds the amount row by comparing each row key
 * for equality, ignoring case, with the amount keywords.
 */
package app.transaction2;

import app.model.StyledKeyValue;
import app.model.StyledText;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class TransactionInfo implements Serializable {
    public static final List LOGIN_KEYWORDS = ArraysKt.asList(new String[]{"LOGIN", "ANMELDEBESTÄTIGUNG", "ACCESSO", "INICIO DE SESIÓN", "CONNEXION", "ANMELDUNG"});
    public static final List PAYMENT_KEYWORDS = ArraysKt.asList(new String[]{"PAIEMENT", "PAYMENT", "ZAHLUNG", "PAGAMENTO", "PAGO"});
    public static final List AMOUNT_KEYWORDS = ArraysKt.asList(new String[]{"AMOUNT", "MONTANT", "BETRAG", "IMPORTO", "MONTO"});
    /**
     * Both the umlaut spelling and the transliterated spellings of the German word are listed, so
     * that each written form matches.
     */
    public static final List DEVICE_KEYWORDS = ArraysKt.asList(new String[]{"DEVICE", "APPAREIL", "GERÄT", "GERAT", "GERAET", "DISPOSITIVO"});

    public final StyledText message;
    public final List entries;
    public final String signature;

    public TransactionInfo(StyledText styledText, List list, String str) {
        // Only the signature is checked for null; a null entries list makes findAmountEntry return
        // null, while getCategory reads message.text and so needs a message.
        Intrinsics.checkNotNullParameter(str, "signature");

        this.message = styledText;
        this.entries = list;
        this.signature = str;
    }

    /**
     * Returns the first row, in list order, whose key text equals an amount keyword ignoring case;
     * for example, a key "Betrag" matches "BETRAG", but "Total amount" does not, because equality
     * is used here and not containment.
     */
    public final StyledKeyValue findAmountEntry() {
        StyledKeyValue styledKeyValue;
        Iterator it;
        List list = this.entries;
        if (list != null) {
            List list2 = AMOUNT_KEYWORDS;
            Iterator it2 = list.iterator();
            entries:
            while (true) {
                if (!it2.hasNext()) {
                    styledKeyValue = null;
                    break;
                }
                StyledKeyValue styledKeyValue2 = (StyledKeyValue) it2.next();
                StyledText styledText = styledKeyValue2.key;
                if (list2 != null && list2.isEmpty()) {
                    continue;
                }
                it = list2.iterator();
                while (it.hasNext()) {
                    if (StringsKt.equals(styledText.text, (String) it.next(), true)) {
                        styledKeyValue = styledKeyValue2;
                        break entries;
                    }
                }
            }
        } else {
            styledKeyValue = null;
        }
        if (styledKeyValue == null) {
            return null;
        }
        return styledKeyValue;
    }

    /**
     * Checks the payment keywords first, then device, then login, and returns the first group with
     * a keyword contained in the message; for example, "Payment login" yields PAYMENT. Containment
     * also matches a keyword inside a longer word.
     */
    public final TransactionType getCategory() {
        String str = this.message.text;
        List list = PAYMENT_KEYWORDS;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(str, (String) it.next(), true)) {
                    return TransactionType.PAYMENT;
                }
            }
        }
        List list2 = DEVICE_KEYWORDS;
        if (list2 == null || !list2.isEmpty()) {
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                if (StringsKt.contains(str, (String) it2.next(), true)) {
                    return TransactionType.DEVICE;
                }
            }
        }
        List list3 = LOGIN_KEYWORDS;
        if (list3 == null || !list3.isEmpty()) {
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
                if (StringsKt.contains(str, (String) it3.next(), true)) {
                    return TransactionType.LOGIN;
                }
            }
        }
        // Returned when no keyword from the three lists occurs anywhere in the message.
        return TransactionType.DEFAULT;
    }
}
