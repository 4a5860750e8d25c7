#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies.
# Usage: android-res.sh <basedir> <buildDir> [extra aapt flags...]
#  1. target/aar-files/X.aar      -> target/aar/X/ ; its classes.jar (+ libs/*.jar) -> target/classes
#     target/aar-test-files/X.aar -> classes.jar -> target/test-classes
#  2. aapt over src/main/res + every AAR's res, against Debian's framework-res.apk:
#     target/generated-sources/aapt/**/R.java (app package + one R per library package)
#     target/aapt/resources.ap_ (resources.arsc, compiled xml, png, AndroidManifest.xml)
set -euo pipefail
base=$1; out=$2; shift 2
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "missing $fw: apt-get install android-framework-res" >&2; exit 1; }
for t in aapt unzip; do command -v $t >/dev/null || { echo "missing $t: apt-get install $t" >&2; exit 1; }; done

# (listings go through variables: with pipefail, 'unzip -Z1 | grep -q' can fail on SIGPIPE)
jar_into() {  # <jar> <dir>: the jar's classes, without META-INF
  local e; e=$(unzip -Z1 "$1")
  if ! grep -qv '^META-INF/' <<<"$e"; then return 0   # nothing but META-INF (support-v4)
  elif grep -q '^META-INF/' <<<"$e"; then unzip -qq -o "$1" -x 'META-INF/*' -d "$2"
  else unzip -qq -o "$1" -d "$2"; fi
}
unpack_classes() {  # <aar> <classesDir>: classes.jar and libs/*.jar of an AAR
  local aar=$1 dest=$2 tmp e
  tmp=$(mktemp -d); e=$(unzip -Z1 "$aar")
  unzip -qq -o "$aar" -d "$tmp" 'classes.jar' $(grep -E '^libs/.*\.jar$' <<<"$e" || true)
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && jar_into "$j" "$dest"; done
  rm -rf "$tmp"
}

classes=$out/classes; test_classes=$out/test-classes
mkdir -p "$classes" "$test_classes"
rm -rf "$out/aar"; mkdir -p "$out/aar"
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  want=(AndroidManifest.xml); grep -q '^res/.' <<<"$(unzip -Z1 "$aar")" && want+=('res/*')
  unzip -qq -o "$aar" "${want[@]}" -d "$out/aar/$name"
  unpack_classes "$aar" "$classes"
done
for aar in "$out"/aar-test-files/*.aar; do
  [ -f "$aar" ] && unpack_classes "$aar" "$test_classes"
done

gen=$out/generated-sources/aapt
rm -rf "$gen" "$out/aapt"; mkdir -p "$gen" "$out/aapt"
manifest=$base/src/main/AndroidManifest.xml
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=(-S "$base/src/main/res")     # first -S wins on duplicates, so the app comes first
pkgs=()
for d in "$out"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
# R classes that the code imports from packages with no AAR here (the stand-ins' libraries, the precommon module)
pkgs+=(com.luck.picture.lib com.yalantis.ucrop a8.soltebex.com.precommon)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${assets[@]}" -I "$fw" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/aapt/resources.ap_" "$@"
echo "android-res: R for $app_pkg + ${#pkgs[@]} library packages, $((${#res_args[@]}/2)) res dirs"
