#!/usr/bin/env bash
# Run by Maven in generate-sources: aapt makes R and the resource apk that Robolectric reads,
# and the classes of each AAR that the dependency plugin copied go onto the class path.
set -euo pipefail
t=target
mkdir -p $t/generated-sources/r $t/classes $t/test-classes $t/aar-jars
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
	-I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_
for aar in $t/aar/*.aar; do
	name=$(basename "$aar" .aar)
	case $name in androidx.test*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
	rm -rf "$t/aar-jars/$name"
	unzip -qo "$aar" 'classes.jar' 'libs/*' -d "$t/aar-jars/$name" 2>/dev/null || true
	for jar in $(find "$t/aar-jars/$name" -name '*.jar'); do
		unzip -qo "$jar" -x 'META-INF/*' -d "$dest"
	done
done
