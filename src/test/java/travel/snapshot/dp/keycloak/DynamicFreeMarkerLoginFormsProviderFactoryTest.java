/*
 * Checks that a provider built by the factory asks the session's theme manager for the login theme
 * named in the "theme" query parameter.
 */
package travel.snapshot.dp.keycloak;

import static org.mockito.Mockito.*;

import org.junit.Test;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.theme.Theme;

public class DynamicFreeMarkerLoginFormsProviderFactoryTest {

    @Test
    public void loginThemeComesFromQueryParameter() throws Exception {
        // Deep stubs let the chained context, URI and query-parameter calls be stubbed in one line
        // and return the same mocks later, so the verify on session.theme() sees the provider's
        // call.
        KeycloakSession session = mock(KeycloakSession.class, RETURNS_DEEP_STUBS);
        when(session.getContext().getUri().getQueryParameters().getFirst("theme")).thenReturn("base");
        DynamicFreeMarkerLoginFormsProviderFactory factory = new DynamicFreeMarkerLoginFormsProviderFactory();
        factory.init(Config.scope("login", "dynamic-freemarker"));
        ((DynamicFreeMarkerLoginFormsProvider) factory.create(session)).getTheme();
        verify(session.theme()).getTheme("base", Theme.Type.LOGIN);
    }
}
