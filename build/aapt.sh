#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes go to target/classes, its res/ is
# compiled with the app's by Debian's aapt into target/resources.apk and R.java for the app and the AARs.
set -euo pipefail
T=target
rm -rf $T/aar $T/res-app $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes || true; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
# aapt 10 rejects some newer syntax in library res: rewrite it to the older forms
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' $T/aar/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' $T/aar/*/res/layout*/*.xml
# aapt 10 has no navigation type: compile a copy of the app's res with navigation/ as xml/
cp -r src/main/res $T/res-app
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml && mv $T/res-app/navigation/* $T/res-app/xml/ && rmdir $T/res-app/navigation
  grep -rl '@navigation/' $T/res-app | xargs -r sed -i 's#@navigation/#@xml/#g' || true
fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S $T/res-app "${res[@]}" \
  -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# R.navigation, as aapt 2 would give it, aliasing the graphs compiled as xml
if [ -d src/main/res/navigation ]; then
  nav=$(for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml); echo -n "public static final int $n = xml.$n; "; done)
  sed -i '$ d' $T/generated-sources/r/lalata/parkour/R.java
  echo "public static final class navigation { $nav}
}" >> $T/generated-sources/r/lalata/parkour/R.java
fi
