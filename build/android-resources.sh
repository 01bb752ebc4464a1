#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class paths, links the app's and the AARs'
# resources with Debian's aapt (making com.mellador.cn.advert.R and the androidx R classes), tells
# Robolectric where the linked resources are, and makes the stub server's TLS certificate and trust store.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/aapt" && mkdir -p "$T/aar" "$T/generated-sources/aapt" "$T/android" \
  "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=()
unpack() { # $1 = AAR, $2 = class folder
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
      s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
main=$(tr ':' '\n' < "$T/aar-main.txt")
for a in $main; do unpack "$a" "$T/classes"; done
for a in $(tr ':' '\n' < "$T/aar-test.txt"); do
  grep -qxF "$a" <<< "$main" || unpack "$a" "$T/test-classes"
done
rm -rf "$T/classes/META-INF/versions" "$T/test-classes/META-INF/versions" "$T/classes/module-info.class" "$T/test-classes/module-info.class"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --custom-package com.mellador.cn.advert \
  --extra-packages "$extra" -J "$T/generated-sources/aapt" -F "$T/android/resources.ap_"
echo "android_resource_apk=$PWD/$T/android/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
# The stub server's certificate (for the hosts the code's URLs name) and the trust store runs and tests use.
if [ ! -f "$T/stub-tls/server.p12" ]; then
  mkdir -p "$T/stub-tls"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext SAN=dns:api.example,dns:report.example -storetype PKCS12 -keystore "$T/stub-tls/server.p12" \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$T/stub-tls/server.p12" -storepass changeit -file "$T/stub-tls/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$T/stub-tls/stub.cer" -storetype PKCS12 \
    -keystore "$T/stub-tls/truststore.p12" -storepass changeit >/dev/null 2>&1
fi
