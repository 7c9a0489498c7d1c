package errorcodes;

import static org.junit.Assert.assertEquals;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import org.junit.Test;

public class ErrorCodeMapperTest {
    @Test
    public void decoderStatusMapsToTheAppErrorWithItsCodeOrTheGenericOne() {
        assertEquals(DorsadexErrorType.PLATFORM_ACTIVATION_KEY_INVALID, ErrorCodeMapper.toErrorInfo(ErrorType.INCORRECT_SERVICE_ID));
        assertEquals(DorsadexErrorType.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, ErrorCodeMapper.toErrorInfo(ErrorType.NOT_PART1_ACTIVATED_FOR_SECOND_ACTIVATION_CRYPTOGRAM));
        assertEquals(DorsadexErrorType.GENERIC_ERROR, ErrorCodeMapper.toErrorInfo(ErrorType.DATASTORE_READ_FAILED));
    }
}
