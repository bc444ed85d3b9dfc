/*
 * A ConfigEvent that carries a remote configuration, with equality, hashing and text form based
 * only on that configuration.
 */
package sdk.network;

import sdk.network.data.remote.model.RemoteConfigurationDto;

public final class ConfigUpdated extends ConfigEvent {
    public final RemoteConfigurationDto config;

    public ConfigUpdated(RemoteConfigurationDto config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof ConfigUpdated)) {
            return false;
        }
        ConfigUpdated configUpdated = (ConfigUpdated) arg;
        // Two events are equal when their configurations are equal; a null config would throw
        // NullPointerException here and in hashCode.
        return this.config.equals(configUpdated.config);
    }

    @Override
    public int hashCode() {
        return this.config.hashCode();
    }

    @Override
    public String toString() {
        return "Updated(config=" + this.config + ")";
    }
}
