/*
 * Hands hand-built OkHttp responses straight to the two parsers, with no network, and expects
 * IllegalArgumentException when the field each one decrypts holds plain text. The code is 0, so
 * the only thing that can fail is the decryption.
 */
package app.net.encrypt.parser;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

import cn.talvilio.sleep.entity.PayResultEntity;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** An answer whose data does not decrypt fails the request with that error, for an entity type too. */
public class ResponseParserTest {

    /**
     * Response.Builder requires a request, a protocol, a code and a message. The URL is never
     * contacted.
     */
    private static Response answer(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    @Test
    public void dataThatDoesNotDecryptFailsTheParse() {
        // ResponseParser decrypts the data field and EncryptResponseParser decrypts encryptData,
        // so each answer fills only the field its parser reads.
        assertThrows(IllegalArgumentException.class, () -> new ResponseParser<PayResultEntity>(PayResultEntity.class)
                .onParse(answer("{\"code\":0,\"message\":\"\",\"data\":\"not-encrypted\"}")));
        assertThrows(IllegalArgumentException.class, () -> new EncryptResponseParser<PayResultEntity>(PayResultEntity.class)
                .onParse(answer("{\"code\":0,\"message\":\"\",\"encryptData\":\"not-encrypted\"}")));
    }
}
