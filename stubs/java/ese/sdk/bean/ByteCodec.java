package ese.sdk.bean;

/**
 * Stand-in for the embedded secure element SDK's reply (ese.sdk): an error code ("000000" when
 * well, "00FFFF" when failed) and the reply data in hex, ending in a 4-digit status.
 */
public class ByteCodec {
    public String errorCode;
    public String receiveData;

    public ByteCodec(String errorCode, String receiveData) {
        this.errorCode = errorCode;
        this.receiveData = receiveData;
    }
}
