/*
 * Chooses the login theme for each request: when the request URI carries the configured query
 * parameter, its value names the login theme to load; otherwise the inherited theme lookup
 * applies.
 */
package travel.snapshot.dp.keycloak;

import java.io.IOException;
import org.keycloak.forms.login.freemarker.FreeMarkerLoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.theme.FreeMarkerUtil;
import org.keycloak.theme.Theme;

public class DynamicFreeMarkerLoginFormsProvider extends FreeMarkerLoginFormsProvider {

    /**
     * Name of the query parameter to read, set once at construction.
     */
    private final String themeParam;

    public DynamicFreeMarkerLoginFormsProvider(KeycloakSession session, String themeParam, FreeMarkerUtil freeMarker) {
        super(session, freeMarker);
        this.themeParam = themeParam;
    }

    @Override
    protected Theme getTheme() throws IOException {
        String theme = session.getContext().getUri().getQueryParameters().getFirst(themeParam);
        // A null value means the parameter is absent, so the default applies; for example,
        // ?theme=base loads the login theme named base.
        return theme == null ? super.getTheme() : session.theme().getTheme(theme, Theme.Type.LOGIN);
    }
}
