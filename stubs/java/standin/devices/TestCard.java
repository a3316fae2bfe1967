package standin.devices;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Part of the card-reader stand-ins (no device is rebuilt): the test card they read, from
 * standin/devices/test-card.properties on the class path (stubs/resources).
 */
public final class TestCard {
    private static Properties card;

    private TestCard() {
    }

    public static synchronized String get(String name) {
        if (card == null) {
            card = new Properties();
            try (InputStream in = TestCard.class.getResourceAsStream("test-card.properties")) {
                card.load(in);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("missing standin/devices/test-card.properties", e);
            }
        }
        return card.getProperty(name, "");
    }
}
