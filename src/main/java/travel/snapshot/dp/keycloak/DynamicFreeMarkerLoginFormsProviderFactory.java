/*
 * Keycloak factory for login-form providers under the id "dynamic-freemarker": init reads the
 * theme parameter name and builds one FreeMarkerUtil, and create passes both to each per-session
 * provider.
 */
package travel.snapshot.dp.keycloak;

import org.keycloak.Config;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.forms.login.LoginFormsProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.theme.FreeMarkerUtil;

public class DynamicFreeMarkerLoginFormsProviderFactory implements LoginFormsProviderFactory {

    private static final String PROVIDER_ID = "dynamic-freemarker";

    private static final String THEME_PARAM_KEY = "themeParam";
    private static final String DEFAULT_THEME_PARAM = "theme";

    private String themeParam;

    private FreeMarkerUtil freeMarker;

    @Override
    public LoginFormsProvider create(KeycloakSession session) {
        // Every provider shares this factory's single FreeMarkerUtil, so create relies on init
        // having run first; after close it would pass null.
        return new DynamicFreeMarkerLoginFormsProvider(session, themeParam, freeMarker);
    }

    @Override
    public void init(Config.Scope config) {
        // Uses "theme" when the config scope has no themeParam key.
        themeParam = config.get(THEME_PARAM_KEY, DEFAULT_THEME_PARAM);
        freeMarker = new FreeMarkerUtil();
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {

    }

    @Override
    public void close() {
        freeMarker = null;
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
