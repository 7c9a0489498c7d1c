package app.error;

import static org.junit.Assert.assertEquals;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;

import org.junit.Test;

public class BaseExceptionTest {
    @Test
    public void messageNamesTheMappedTypeAndTheCodeUnlessFlagTwoDropsIt() {
        assertEquals("UNREADABLE_IMAGE_ERROR (Error code: 7)", new BaseException(DorsadexErrorType.UNREADABLE_IMAGE_ERROR, 7, null, 12).getMessage());
        assertEquals("GENERIC_ERROR", new BaseException(DorsadexErrorType.GENERIC_ERROR, 7, null, 14).getMessage());
        assertEquals("Error type code:602", new BaseException(NetworkErrorType.NETWORK_ERROR_GET_TRANSACTION_ERROR, null, null, 14).getMessage());
        assertEquals("GENERIC_ERROR (Error code: 323)", new MappedException(DorsadexErrorType.GENERIC_ERROR, new Exception()).getMessage());
    }
}
